/*
 * Declares a Retrofit endpoint that fetches one page of an information list, with its search
 * filters and paging sent as URL query parameters.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.voicebroadcast.bean.LyInfoItemBean

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface InformationApi {

    /**
     * The Domain-Name header is a custom header, and Retrofit leaves out any query parameter whose
     * string value is null.
     */
    @GET("/information/v2/list")
    @Headers("Domain-Name: information")
    suspend fun fetchInformationList(
        @Query("query") keyword: String?,
        @Query("newsType") mNewsType: String?,
        @Query("days") days: Int,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("source") source: String?,
        @Query("action") action: Int
    ): TsBaseResponse<List<LyInfoItemBean>>

}
