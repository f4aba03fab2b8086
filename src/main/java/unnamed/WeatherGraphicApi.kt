/*
 * Retrofit declarations of the radar page's two calls to the weather data endpoint. Each returns
 * an RxJava Observable that does nothing until the caller subscribes. The keys parameter names the
 * blocks the answer should carry, and the Domain-Name header carries the host key.
 */
package unnamed

import com.comm.common_res.entity.weather.TsWeatherBean
import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.meteorogram.mvp.entity.LyGraphicEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The weather blocks of the radar page: its maps (weather_map_caiyun, minutes_img) and the minute rain. */
interface WeatherGraphicApi {
    /**
     * Every entry of the map becomes an extra query parameter next to keys, so the caller supplies
     * the location fields.
     */
    @GET("/weatherdataapi/base/v1")
    @Headers("Domain-Name: weather-mock")
    fun requestGraphicShowerImages(
        @Query("keys") keys: String?,
        @QueryMap map: Map<String, String>
    ): Observable<TsBaseResponse<LyGraphicEntity>>

    /**
     * Same location parameters as VoiceWeatherApi.getWeatherData, but the answer is an Observable
     * of the general weather bean.
     */
    @GET("/weatherdataapi/base/v1")
    @Headers("Domain-Name: weather-mock")
    fun requestWeatherData(
        @Query("areaCode") areaCode: String?,
        @Query("lon") longitude: String?,
        @Query("lat") latitude: String?,
        @Query("isGps") isGps: Int,
        @Query("keys") keys: String?
    ): Observable<TsBaseResponse<TsWeatherBean>>
}
