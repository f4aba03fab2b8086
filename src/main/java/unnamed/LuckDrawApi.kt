/*
 * Retrofit suspend calls whose responses carry their data as a raw String, which callers parse
 * themselves; group-recommend and recommend each exist as a GET without a body and as a POST with
 * a request body.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/** Lucky-draw products, zones and the danmu rows of the home luck-draw pop-ups. */
interface LuckDrawApi {
    /**
     * Every endpoint carries the Domain-Name: weather header, and every result is nullable. For
     * fetchProduct and fetchZone a null id leaves the query parameter out, since Retrofit skips
     * null query values.
     */
    @Headers("Domain-Name: weather")
    @POST("/weatapi/refa/commodity/getList")
    suspend fun fetchProducts(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/refa/commodity/group-recommend")
    suspend fun getProductGroupRecommend(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/refa/commodity/group-recommend")
    suspend fun fetchProductGroupRecommend(): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/refa/commodity/recommend")
    suspend fun fetchProductRecommend(): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @POST("/weatapi/refa/commodity/recommend")
    suspend fun getProductRecommend(@Body body: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/refa/commodity/next")
    suspend fun fetchProduct(@Query("lastId") lastId: Int?): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/refa/zone/list")
    suspend fun fetchZones(): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/refa/zone/get")
    suspend fun fetchZone(@Query("zoneId") zoneId: Int?): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/refa/danmu/list")
    suspend fun fetchDanmu(): TsBaseResponse<String>?
}
