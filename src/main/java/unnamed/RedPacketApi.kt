package unnamed

import com.comm.common_sdk.base.http.ApiConstants
import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The red-packet endpoints of the weather server. Every answer's data is encoded text.
 */
interface RedPacketApi {
    @Headers("Domain-Name: weather")
    @GET(ApiConstants.ApiPaths.rpListPath)
    suspend fun fetchConfig(): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/rp/info")
    suspend fun getRedPacketInfo(): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/rp/info")
    suspend fun getRedPacketInfo(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/rp/receive")
    suspend fun receive(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/rp/receive")
    suspend fun receiveRedPacket(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/rp/bindPhone")
    suspend fun bindPhone(@Query("phone") phone: String?): TsBaseResponse<String>?
}
