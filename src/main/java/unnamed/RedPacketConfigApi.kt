/*
 * Declares a suspending Retrofit GET for the red packet config, routed by a Domain-Name header and
 * wrapped in TsBaseResponse.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface RedPacketConfigApi {

    @Headers("Domain-Name: weather-mock")
    @GET("/weatapi/redPacket/config")
    suspend fun fetchRedPacketConfig(): TsBaseResponse<String>
}
