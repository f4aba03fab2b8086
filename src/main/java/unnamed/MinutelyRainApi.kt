package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.main.bean.LyWeatherBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Minute rain of an area (the `minutes_rain` block of the weather data) and the newest home weather
 * video (its data comes encoded).
 */
interface MinutelyRainApi {

    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    suspend fun request(
        @Query("areaCode") areaCode: String?,
        @Query("lon") lon: String?, @Query("lat") lat: String?,
        @Query("isGps") isGps: Int, @Query("keys") keys: String?
    ): TsBaseResponse<LyWeatherBean>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/forecastvideo/home")
    suspend fun requestWeatherVideo(): TsBaseResponse<String>?
}
