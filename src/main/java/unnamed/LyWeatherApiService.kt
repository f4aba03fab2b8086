/*
 * Declares the typhoon page's two Retrofit calls, each tagged with a different Domain-Name header.
 * The typhoon call returns an Observable and the news call a Flowable, so callers subscribe to
 * them with different RxJava types.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.business.typhoon.mvp.entity.LyAskNewsBean
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonEntityNew
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The typhoon page's requests: the typhoon block of the weather data and the news of its flipper. */
interface LyWeatherApiService {
    /**
     * The map adds any further query parameters next to keys.
     */
    @GET("/weatherdataapi/base/v1")
    @Headers("Domain-Name: weather-mock")
    fun requestTyphoonInfo(
        @Query("keys") keys: String?,
        @QueryMap map: Map<String, String>
    ): Observable<TsBaseResponse<LyTyphoonEntityNew>>

    @Headers("Domain-Name: information")
    @GET("/information/v2/list")
    fun requestAskNews(
        @Query("newsType") newsType: String?,
        @Query("days") days: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<TsBaseResponse<List<LyAskNewsBean>>>
}
