/*
 * Retrofit endpoints for mobile check, coupons, commodities and weather. Each carries the
 * Domain-Name header that RetrofitUrlManager uses to route it to the base URL registered as
 * weather-mock.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse

import com.dallelor.weather.main.bean.LyWeatherBean
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WeatherApi {
  /**
   * Paths start with "/", so Retrofit resolves them against the host root and drops any path in
   * the base URL.
   */
  @Headers("Domain-Name: weather-mock")
  @POST("/weatapi/mobile/check")
  suspend fun checkMobile(@Body body: FormBody): TsBaseResponse<String>

  /**
   * A null couponType leaves the query parameter out of the URL.
   */
  @Headers("Domain-Name: weather-mock")
  @GET("/weatapi/coupon/getCouponList")
  suspend fun getCouponList(@Query("couponType") couponType: String?): TsBaseResponse<String>

  @Headers("Domain-Name: weather-mock")
  @GET("/weatapi/coupon/initCoupon")
  suspend fun initCoupon(): TsBaseResponse<String>

  @Headers("Domain-Name: weather-mock")
  @POST("/weatapi/refa/commodity/getList")
  suspend fun getCommodityList(@Body body: RequestBody): TsBaseResponse<String>

  /** The weather of a city with the location parameters, in the Rx form that WeatherDataLoader subscribes to. */
  @Headers("Domain-Name: weather-mock")
  @GET("/weatherdataapi/base/v1")
  fun getWeather(@Query("areaCode") areaCode: String?, @QueryMap map: Map<String, String>?): Observable<TsBaseResponse<LyWeatherBean>>
}
