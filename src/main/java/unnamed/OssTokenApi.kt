/*
 * Retrofit interface for fetching OSS data.
 */
package unnamed

import com.jalriria.osstoken.bean.OsOssBean
import com.jalriria.osstoken.http.base.OsBaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Two GET calls to the same caller-given path with an appCode query. They differ only in how the
 * response body is typed: String or OsOssBean. The Domain-Name header lets RetrofitUrlManager swap
 * the base URL for the one registered under "request_token".
 */
interface OssTokenApi {

    @Headers("Domain-Name: request_token")
    @GET("{url}")
    fun fetchString(
        @Path(value = "url", encoded = true) url: String?,
        @Query("appCode") appCode: String?
    ): Observable<OsBaseResponse<String>>

    @Headers("Domain-Name: request_token")
    @GET("{url}")
    fun fetchOssBean(
        @Path(value = "url", encoded = true) url: String?,
        @Query("appCode") appCode: String?
    ): Observable<OsBaseResponse<OsOssBean>>

}
