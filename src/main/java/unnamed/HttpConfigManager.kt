package unnamed

import com.comm.common_sdk.base.http.ApiManage
import com.comm.common_sdk.base.http.GlobalHttpHandlerImpl
import okhttp3.Interceptor

/**
 * What RetrofitManager builds its client from: the weather host as base URL, the extra
 * interceptors and whether a system proxy is used.
 */
class HttpConfigManager private constructor() {
    // the signed-in user's token and customer id go with every request, as on the framework client
    private val interceptors: MutableList<Interceptor> = mutableListOf(Interceptor { chain ->
        chain.proceed(GlobalHttpHandlerImpl(null).onHttpRequestBefore(chain, chain.request()))
    })

    fun getBaseUrl(): String = ApiManage.weatherURL

    fun getInterceptors(): List<Interceptor> = interceptors

    fun isProxyEnabled(): Boolean = false

    companion object {
        private val instance = HttpConfigManager()

        @JvmStatic
        fun getInstance(): HttpConfigManager? = instance
    }
}
