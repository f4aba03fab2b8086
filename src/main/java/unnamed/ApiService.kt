/*
 * Declares Retrofit suspend endpoints for user accounts, WeChat login and binding, coupons, orders
 * and a list under the weather paths. Every method returns a nullable TsBaseResponse with a String
 * payload. Each request carries a Domain-Name header of either user or weather, which keeps the
 * two groups of endpoints apart.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * POST methods with a body take a prebuilt RequestBody, so the caller picks the encoding. The
 * other POST methods, checkToken and logoff, send no body at all.
 */
interface ApiService {

    @Headers("Domain-Name: user")
    @GET("/users/user/v1/userInfo")
    suspend fun getUserInfo(@Query("userId")userId:String?,@Query("openId")openId:String?,@Query("phone")phone:String?): TsBaseResponse<String>?


    //微信登录
    @Headers("Domain-Name: user")
    @POST("/users/wechat/v1/login")
    suspend fun loginWechat(@Body requestBody: RequestBody): TsBaseResponse<String>?

    //微信账号绑定
    @Headers("Domain-Name: user")
    @POST("/users/wechat/v1/binding")
    suspend fun bindWechat(@Body requestBody: RequestBody): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/mobile/getCouponList")
    suspend fun getCouponList(): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/coupon/getCoupon")
    suspend fun getCoupon(@Query("id")id:String?): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/od/order-list")
    suspend fun getOrderList(@Query("pageNum")pageNum:Int?,@Query("pageSize")pageSize:Int?, @Query("orderType")orderType:String?): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/coupon/initCoupon")
    suspend fun initCoupon(): TsBaseResponse<String>?

    @Headers("Domain-Name: user")
    @POST("/users/user/v1/checkToken")
    suspend fun checkToken(): TsBaseResponse<String>?

    @Headers("Domain-Name: user")
    @POST("/users/user/v1/logout")
    suspend fun logout(@Body requestBody: RequestBody): TsBaseResponse<String>?
    //注销账号
    @Headers("Domain-Name: user")
    @POST("/users/user/v1/logoff")
    suspend fun logoff(): TsBaseResponse<String>?

    @Headers("Domain-Name: weather")
    @GET("/weatapi/urs/list")
    suspend fun getUrsList(): TsBaseResponse<String>?

    @Headers("Domain-Name: user")
    @GET("/users/user/v1/login")
    suspend fun login(): TsBaseResponse<String>?
}
