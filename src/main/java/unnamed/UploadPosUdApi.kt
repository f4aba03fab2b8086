package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Reports the user's position kind (`t`) to the weather host. */
interface UploadPosUdApi {
    @Headers("Domain-Name: weather")
    @POST("/weatapi/pos/ud")
    suspend fun uploadPosUd(@Body requestBody: RequestBody): TsBaseResponse<String>
}
