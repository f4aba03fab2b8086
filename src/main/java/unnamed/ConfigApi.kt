package unnamed

import com.comm.common_sdk.base.http.ApiConstants
import com.comm.common_sdk.base.response.TsBaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The config server (host group "rich"): the app's switch config, the ad positions' config and
 * the operating items. Each answer's data is the config as JSON text.
 */
interface ConfigApi {
    @Headers("Domain-Name: " + ConfigManager.DOMAIN)
    @GET(ApiConstants.ApiPaths.strategyQueryPath)
    fun queryStrategy(): Call<TsBaseResponse<String>>

    @Headers("Domain-Name: " + ConfigManager.DOMAIN)
    @GET(ApiConstants.ApiPaths.adsConfigPath)
    fun requestAdsConfig(@Query("positions") positions: String?): Call<TsBaseResponse<String>>

    @Headers("Domain-Name: " + ConfigManager.DOMAIN)
    @GET(ApiConstants.ApiPaths.operatingInfoPath)
    fun requestOperatingInfo(@Query("id") yywId: String?): Call<TsBaseResponse<String>>
}
