/*
 * Builds one OkHttpClient and a Retrofit instance on top of it, held as a singleton in
 * SingletonHolder. The first read of retrofitInstance or okHttpClientInstance runs init, which
 * builds the client before Retrofit because Retrofit uses the client as its call factory. The
 * client gets the configured interceptors, a trust store holding only the certificate from asset
 * "sp", and 10-second read and connect timeouts. setContext must therefore run before that first
 * read.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class RetrofitManager private constructor() {

    private var okHttpClient: OkHttpClient? = null
    private var mRetrofit: Retrofit? = null
    private var retrofitBuilder: Retrofit.Builder? = null
    private var context: Context? = null

    /**
     * Reading this also fills okHttpClient, since init rebuilds both objects.
     */
    val retrofitInstance: Retrofit?
        get() {
            if (mRetrofit == null) {
                init()
            }
            return mRetrofit
        }

    val retrofit: Retrofit?
        @JvmName("retrofit") get() = retrofitInstance

    fun getRetrofit(): Retrofit? = retrofitInstance

    val okHttpClientInstance: OkHttpClient?
        get() {
            if (okHttpClient == null) {
                init()
            }
            return okHttpClient
        }

    private fun init() {
        initOkHttpClient()
        initRetrofit()
    }

    private fun initOkHttpClient() {
        val builder = OkHttpClient.Builder()

        //拦截器
        val interceptors = HttpConfigManager.getInstance()!!.getInterceptors()
        // Added in list order; a null or empty list adds none.
        if (interceptors != null && interceptors.isNotEmpty()) {
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
        }
        //设置证书
        try {
            var certificate: Certificate? = null
            val cf = CertificateFactory.getInstance("X.509")
            // Any failure from here through the proxy setting, including a null context or a
            // missing asset, is printed. The client is then built without the custom trust manager
            // or the proxy rule.
            val caInput = DataInputStream(context?.assets?.open("sp"))

            try {
                val bis = BufferedInputStream(caInput)
                certificate = cf.generateCertificate(bis)
            } finally {
                caInput.close()
            }

            //1. 创建一个包含我们信任证书的 KeyStore
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // load(null, null) creates the empty store; setCertificateEntry cannot add to a
            // keystore that was never loaded.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", certificate)

            //2. 创建一个信任上面 KeyStore 的 TrustManager
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(keyStore)
            val trustManagers = tmf.trustManagers

            //3. 创建一个使用上面 TrustManager的SocketFactory （这就跟我们常使用 HttpsUrlConnection 使用的 SocketFactory 是一样的了）
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            val config = HttpConfigManager.getInstance()
            // With a config present and proxying off, NO_PROXY bypasses the system proxy; a null
            // config keeps OkHttp's default proxy selection.
            if (config != null && !config.isProxyEnabled()) {
                builder.proxy(Proxy.NO_PROXY)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // RetrofitUrlManager wraps the builder so a request's Domain-Name header picks a
        // registered base URL.
        okHttpClient = RetrofitUrlManager.getInstance().with(builder)
            .readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .build()
    }

    /**
     * init must have run first, e.g. via retrofitInstance, or retrofitBuilder!! throws. Null or
     * empty input is ignored, and Retrofit objects fetched earlier keep the old base URL.
     */
    internal fun setBaseUrl(str: String?) {
        if (!TextUtils.isEmpty(str)) {
            retrofitBuilder = retrofitBuilder!!.baseUrl(str!!)
            mRetrofit = retrofitBuilder!!.build()
        }
    }

    private fun initRetrofit() {
        retrofitBuilder = Retrofit.Builder()
        retrofitBuilder!!.callFactory(okHttpClient!!).baseUrl(
            HttpConfigManager.getInstance()?.getBaseUrl()
        )
        // Retrofit uses the first converter factory that accepts a type, so the scalars factory
        // handles String and primitive bodies and Gson handles the rest.
        retrofitBuilder!!.addConverterFactory(ScalarsConverterFactory.create())
        retrofitBuilder!!.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder!!.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        mRetrofit = retrofitBuilder!!.build()
    }

    fun setContext(applicationContext: Context?) {
        this.context = applicationContext
    }

    companion object {
        private const val TIMEOUT_SECONDS = 10

        /**
         * All three accessors return the same SingletonHolder instance.
         */
        @JvmStatic
        val instance: RetrofitManager
            @JvmName("instance") get() = obtainInstance()

        @JvmStatic
        fun getInstance(): RetrofitManager = obtainInstance()

        @JvmStatic
        fun get(): RetrofitManager = obtainInstance()

        private fun obtainInstance(): RetrofitManager {
            return SingletonHolder.instance
        }
    }

    object SingletonHolder {
        var instance: RetrofitManager = RetrofitManager()
    }

}
