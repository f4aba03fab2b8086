/*
 * Retrofit declarations for video endpoints; each call sends a Domain-Name header naming its
 * backend.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoApi {
    /**
     * Posts the body with a timestamp query. Both getVideoFlow calls below share one path: one is
     * paged and returns an Observable, the other suspends without paging.
     */
    @Headers("Domain-Name: yilan")
    @POST("/openv2/video/play")
    fun playVideo(
        @Body params: RequestBody?,
        @Query("timestamp") timestamp: Long
    ): Observable<ResponseBody?>?


    @Headers("Domain-Name: weather")
    @GET("/weatapi/forecastvideo/getVideoFlow")
    fun requestVideoData(@Query("page") page: Int, @Query("pageSize") limit: Int): Observable<TsBaseResponse<String?>?>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/forecastvideo/getVideoFlow")
    suspend fun getVideoData(): TsBaseResponse<String?>?
}
