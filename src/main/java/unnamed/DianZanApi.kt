/*
 * Retrofit declarations of the like endpoints, called from coroutines as suspend functions; both
 * responses carry their payload as a string and may be null.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/** Likes: add one, and today's like info. */
interface DianZanApi {
    @Headers("Domain-Name: weather")
    @POST("/weatapi/dianzan/add")
    suspend fun postDianZan(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/dianzan/info")
    suspend fun requestInfo(): TsBaseResponse<String>?
}
