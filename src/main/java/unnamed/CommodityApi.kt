/*
 * Retrofit interface that POSTs a caller-built body to the commodity list endpoint and returns the
 * response as a string payload.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CommodityApi {
    @POST("/weatapi/refa/commodity/getList")
    @Headers("Domain-Name: weather-mock")
    suspend fun fetchCommodityList(@Body requestBody: RequestBody):TsBaseResponse<String>
}
