/*
 * Declares a single Retrofit GET call that returns a city's combined weather blocks as an RxJava
 * Observable wrapped in the common base response.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.entitys.LyWeatherCombinationBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** Blocks of a city's weather data by name (e.g. "alert"). */
interface WeatherService {
    @GET("/weatherdataapi/base/v1")
    @Headers("Domain-Name: weather-mock")
    fun getWeatherCombination(
        @Query("areaCode") areaCode: String?,
        @Query("keys") groups: String?
    ): Observable<TsBaseResponse<LyWeatherCombinationBean>>
}
