package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.business.typhoon.mvp.entity.LyAskNewsBean
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** Recent news of the information list (of the last `days` days), paged. */
interface AskNewsService {
    @Headers("Domain-Name: information")
    @GET("/information/v2/list")
    fun get(
        @Query("newsType") newsType: String?,
        @Query("days") days: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<TsBaseResponse<List<LyAskNewsBean>>>
}
