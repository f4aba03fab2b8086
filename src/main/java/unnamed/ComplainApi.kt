/*
 * One Retrofit suspend call that posts a complaint body to the weather host group; the answer's
 * data is a string, or the answer is null.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Complaint about a phone-bill order. */
interface ComplainApi {
    @Headers("Domain-Name: weather")
    @POST("/weatapi/complain/save")
    suspend fun submitComplain(@Body body: RequestBody): TsBaseResponse<String>?
}
