/*
 * Builds and holds one app-wide Retrofit on an OkHttp client whose cache, interceptors and
 * converters come from a NetworkConfig made when the singleton is created. The client is built
 * once, on the first call to setProxyEnabled or setBaseUrl or the first read of retrofit. That
 * build fixes the proxy choice and pins TLS trust to one certificate from the app's assets, so
 * setContext must come first for the pinning to apply. Later setBaseUrl calls change only the base
 * URL and rebuild Retrofit over the same client.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.InputStream
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitClient {

    private lateinit var config: NetworkConfig
    private var okHttpClient: OkHttpClient? = null
    private var retrofitBuilder: Retrofit.Builder? = null
    var retrofit: Retrofit? = null
        @JvmName("retrofit") get() {
            // Callers that skip setProxyEnabled get the client built on first use.
            if (field == null && retrofitBuilder == null) {
                setProxyEnabled(proxyEnabled)
            }
            return field
        }
        private set

    fun getRetrofit(): Retrofit? = retrofit
    /**
     * Read only when the client is first built; changing it afterwards does not change the proxy.
     */
    private var proxyEnabled: Boolean = false
    private var context: Context? = null

    companion object {
        fun getInstance(): RetrofitClient {
            return InstanceHolder.getInstance()
        }

        val instance: RetrofitClient
            @JvmName("instance") get() = getInstance()
    }

    fun setContext(pContext: Context?): RetrofitClient {
        context = pContext
        // Returns the shared instance, not necessarily this one.
        return getInstance()
    }

    fun setProxyEnabled(enabled: Boolean): RetrofitClient {
        proxyEnabled = enabled
        // This guard makes the build happen once; later calls only store the flag.
        if (retrofitBuilder == null) {
            buildOkHttpClient()
            buildRetrofit()
        }
        return getInstance()
    }

    fun setBaseUrl(baseUrl: String?) {
        if (!TextUtils.isEmpty(baseUrl)) {
            if (retrofitBuilder == null) {
                setProxyEnabled(proxyEnabled)
            }
            // Each call reuses the same builder, so the last base URL wins and the converters and
            // call adapter are kept.
            retrofitBuilder = retrofitBuilder!!.baseUrl(baseUrl)
            retrofit = retrofitBuilder?.build()
        }
    }

    private object InstanceHolder {
        private val instance: RetrofitClient

        fun getInstance(): RetrofitClient {
            return instance
        }

        init {
            instance = RetrofitClient()
        }
    }

    private fun initConfig() {
        createConfig()
    }

    private fun createConfig() {
        config = NetworkConfig()
    }

    private fun buildOkHttpClient() {
        val builder = OkHttpClient.Builder()
        if (config.getCache() != null) {
            builder.cache(config.getCache())
        }
        if (!EmptyChecker.isEmpty(config.interceptors)) {
            for (interceptor in config.interceptors) {
                builder.addInterceptor(interceptor)
            }
        }
        if (!proxyEnabled) {
            // NO_PROXY makes the client connect directly and ignore any system proxy.
            builder.proxy(Proxy.NO_PROXY)
        }

        try {

            // Reads the certificate from the asset named sp. With no context, opening the asset
            // gives null and the whole pinning step ends in the catch below.
            val `is` = DataInputStream(context?.getAssets()?.open("sp"))
            val certificateFactory = CertificateFactory.getInstance("X.509")
            var certificateInputStream: InputStream? = null
            var certificate: Certificate?
            try {
                val bis = BufferedInputStream(`is`)
                certificateInputStream = bis
                certificate = certificateFactory.generateCertificate(bis)
            } finally {
                certificateInputStream!!.close()
            }



            // 创建一个默认类型的KeyStore，存储我们信任的证书
            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with null creates an empty keystore, so the one certificate set next is the
            // only trust anchor.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", certificate)

            val trustManagerFactoryAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val trustManagerFactory = TrustManagerFactory.getInstance(trustManagerFactoryAlgorithm)
            trustManagerFactory.init(keyStore)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers


            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())

            // OkHttp needs the X509 trust manager together with the socket factory. If this cast
            // or any step above fails, the exception is printed and the builder keeps its default
            // trust.
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManagers[0] as X509TrustManager)

        } catch (e:Exception){
            e.printStackTrace()
        }


        // RetrofitUrlManager wraps the builder so the base URL can be switched at runtime.
        okHttpClient = RetrofitUrlManager.getInstance().with(builder).build()
    }

    private fun buildRetrofit() {
        retrofitBuilder = Retrofit.Builder()
        // Starts from the config's requestTokenUrl as the base URL, which setBaseUrl can later
        // replace.
        retrofitBuilder!!.callFactory(okHttpClient).baseUrl(config.requestTokenUrl)
        if (!EmptyChecker.isEmpty(config.converterFactories)) {
            for (factory in config.converterFactories!!) {
                retrofitBuilder!!.addConverterFactory(factory)
            }
        }
        retrofitBuilder!!.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofit = retrofitBuilder!!.build()
    }



    /**
     * Runs at construction so config is set before any build reads it; reading the lateinit config
     * earlier would throw.
     */
    init {
        initConfig()
    }
}
