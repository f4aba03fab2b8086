/*
 * Declares a Retrofit suspend GET for base weather data, tagged with a Domain-Name header.
 * Retrofit leaves null string arguments out of the query, while isGps is always sent.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.main.bean.LyWeatherBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface WeatherApi6 {
    @Headers("Domain-Name: weather-mock")
    @GET("/weatherdataapi/base/v1")
    suspend fun fetchWeather(
        @Query("areaCode") areaCode: String?,
        @Query("lon") longitude: String?, @Query("lat") latitude: String?,
        @Query("isGps") isGps: Int, @Query("keys") keys: String?
    ): TsBaseResponse<LyWeatherBean>
}
