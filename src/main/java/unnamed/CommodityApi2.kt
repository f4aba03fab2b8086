/*
 * Retrofit suspend calls that post a RequestBody to the weather host group; each answer's data
 * comes back as a string, or the answer is null.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Commodities and their orders (the pay pages' requests). */
interface CommodityApi2 {
    /**
     * getCommodityList and fetchCommodity post to the same path, so they differ only in name.
     */
    @Headers("Domain-Name: weather")
    @POST("/weatapi/refa/commodity/getList")
    suspend fun getCommodityList(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/refa/commodity/getList")
    suspend fun fetchCommodity(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/od/create")
    suspend fun createOrder(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/od/query")
    suspend fun checkPay(@Body body: RequestBody): TsBaseResponse<String>?
}
