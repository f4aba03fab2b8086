/*
 * Declares two Retrofit suspend calls that return wrapped strings. One fetches user info by user
 * id, open id or phone, and the other fetches a page of scenic entries by type.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface UserScenicApi {

    /**
     * Retrofit omits any query parameter whose value is null, so callers may pass only the
     * identifiers they have.
     */
    @Headers("Domain-Name: user")
    @GET("/users/user/v1/userInfo")
   suspend fun getUserInfo(@Query("userId") userId: String?, @Query("openId") openId: String?, @Query("phone") phone: String?): TsBaseResponse<String>

    @Headers("Domain-Name: weather")
    @GET("/weatapi/maps/scenic/getList")
   suspend fun getScenicList(@Query("type") type: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): TsBaseResponse<String>
}
