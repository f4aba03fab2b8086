package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.main.modules.flash.entitys.LySplashEntity
import retrofit2.Call
import retrofit2.http.GET

/**
 * The splash picture of the config server.
 */
interface SplashApi {
    @GET("/weatapi/config/v1/splash")
    fun getSplash(): Call<TsBaseResponse<LySplashEntity>>
}
