/*
 * Retrofit service for the weather backends; each call carries a Domain-Name header naming either
 * weather-mock, used for weather data, or weather, used for area lookup, position uploads and
 * today data. Three methods hit the same weather data path, differing in being blocking or suspend
 * and in passing keys or fixing it to day_collect_city. Query parameters typed String? are left
 * out of the URL by Retrofit when null.
 */
package unnamed

import com.comm.common_sdk.base.response.TsAttentionResponse
import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.main.bean.LyWeatherBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeWeatherApi {
    /**
     * Blocking form of fetchWeatherData; keys may be null here and is then omitted.
     */
    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    fun getWeatherData(
        @Query("areaCode") areaCode: String?,
        @Query("lon") lon: String?,
        @Query("lat") lat: String?,
        @Query("isGps") isGps: Int,
        @Query("keys") keys: String?
    ): TsBaseResponse<LyWeatherBean?>?

    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    suspend fun fetchWeatherData(
        @Query("areaCode") areaCode: String?,
        @Query("lon") lon: String?,
        @Query("lat") lat: String?,
        @Query("isGps") isGps: Int,
        @Query("keys") keys: String
    ): TsBaseResponse<LyWeatherBean>?

    /** The day summary (day_collect_city) of one followed city. */
    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1?keys=day_collect_city")
    suspend fun requestAttentionCityWeather(
        @Query("areaCode") areaCode: String?,
        @Query("lon") lon: String?,
        @Query("lat") lat: String?,
        @Query("isGps") isGps: Int
    ): TsBaseResponse<LyWeatherBean>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/city/getAreaCodeByLocation")
    suspend fun getAreaCodeByLocation(@Query("lon")lon:String?,@Query("lat")lat:String?):TsBaseResponse<String>

    /**
     * Position reports take a prebuilt RequestBody, so the caller chooses its encoding and content
     * type.
     */
    @Headers("Domain-Name: weather")
    @POST("/weatapi/pos/liu")
    suspend fun reportPosition(@Body requestBody: RequestBody):TsBaseResponse<String>

    @Headers("Domain-Name: weather")
    @GET("/weatapi/data/today")
    suspend fun getTodayData(@Query("areaCode")areaCode:String?): TsBaseResponse<TsAttentionResponse>

    @Headers("Domain-Name: weather")
    @POST("/weatapi/pos/ud")
    suspend fun uploadPosition(@Body requestBody: RequestBody):TsBaseResponse<String>

}
