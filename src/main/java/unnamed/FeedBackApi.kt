/*
 * Both calls return Retrofit Calls that the caller must execute or enqueue; the upload sends each
 * map entry as a multipart part named by its key.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/** Sending a feedback (JSON of LyFeedBackBean) and uploading its images, as Retrofit calls. */
interface FeedBackApi {
    @Headers("Domain-Name: weather")
    @POST("/weatapi/feedback/save")
    fun submitFeedBack(@Body body: RequestBody): Call<TsBaseResponse<Any>>

    /**
     * JvmSuppressWildcards keeps the map's value type exactly RequestBody, since Retrofit refuses
     * wildcard parameter types.
     */
    @Multipart
    @Headers("Domain-Name: weather")
    @POST("/weatapi/feedback/upload")
    fun uploadFiles(@PartMap files: Map<String, @JvmSuppressWildcards RequestBody>): Call<TsBaseResponse<Any>>
}
