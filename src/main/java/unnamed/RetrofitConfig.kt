/*
 * Supplies the HTTP client settings: the base URL, interceptors and converter factories, and no
 * SSL socket factory, hostname verifier or cache. Construction fills the interceptor list with a
 * single RequestInterceptor and sets up a scalars converter followed by a Gson converter.
 */
package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class RetrofitConfig : HttpClientConfig {
    override var interceptors = mutableListOf<Interceptor>()
    override var converterFactories: MutableList<Converter.Factory>? = null

    override fun getBaseUrl(): String? {
        // Read on every call, so a changed callback URL is picked up without rebuilding this
        // config.
        return OssCallbackHolder.callbackUrl
    }

    /**
     * Runs after the property initializers, so the empty interceptor list is replaced here.
     */
    init {
        initInterceptors()
        initConverterFactories()
    }

    override fun getSslSocketFactory(): SSLSocketFactory? {
        return null
    }

    override fun getHostnameVerifier(): HostnameVerifier? {
        return null
    }

    override fun getCache(): Cache? {
        return null
    }

    /**
     * Scalars is listed before Gson; Retrofit tries factories in the order they are added, so
     * plain String and primitive bodies go to scalars before Gson can claim them.
     */
    private fun initConverterFactories() {
        converterFactories = mutableListOf()
        converterFactories!!.add(ScalarsConverterFactory.create())
        converterFactories?.add(GsonConverterFactory.create())
    }

    private fun initInterceptors() {
        interceptors = mutableListOf()
        interceptors.add(RequestInterceptor())
    }

}
