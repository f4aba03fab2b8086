/*
 * Retrofit endpoint that returns the 45-day weather data as an RxJava Observable, with keys plus
 * any extra query pairs taken from map.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.fortyfivedays.mvp.entity.LyD45AllWeather
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 获取天气数据
 */
interface FortyFiveDaysWeatherApi {

    @GET("/weatherdataapi/base/v1")
    @Headers("Domain-Name: weather-mock")
    fun getAllWeather(
        @Query(value = "keys") keys: String?,
        @QueryMap map: Map<String, String>
    ): Observable<TsBaseResponse<LyD45AllWeather>>
}
