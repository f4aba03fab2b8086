/*
 * Two suspend Retrofit requests, each answered with a nullable TsBaseResponse: festival data as a
 * String, and weather data for an area code or coordinates, a GPS flag and keys.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.service.bean.WeatherData
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The reminders' requests: the next holiday (encoded) and a city's weather blocks. */
interface RemindApi {
    /**
     * Each request sets its own Domain-Name header value.
     */
    @Headers("Domain-Name: weather")
    @GET("/weatapi/remind/festival")
    suspend fun festivalData(): TsBaseResponse<String>?

    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    suspend fun weatherData(
        @Query("areaCode") areaCode: String?,
        @Query("lon") lon: String?,
        @Query("lat") lat: String?,
        @Query("isGps") isGps: Int,
        @Query("keys") keys: String?
    ): TsBaseResponse<WeatherData>?
}
