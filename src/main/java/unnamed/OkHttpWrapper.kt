/*
 * Builds and holds one process-wide OkHttpClient and Retrofit from a RetrofitConfig made at
 * construction. Callers get the instance from getOrCreate and should call setContext before
 * setOpenDoor. The first setOpenDoor builds the client and Retrofit, and the client's TLS setup
 * reads a certificate from that context's assets. Later setOpenDoor calls only store the flag and
 * rebuild nothing, so the first call fixes the proxy choice. setBaseUrl reuses the kept builder to
 * make a new Retrofit on the same client.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.JvmStatic
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class OkHttpWrapper private constructor() {

    /**
     * 网络请求配置
     */
    private var config: RetrofitConfig? = null

    /**
     * Retrofit实例
     */
    private var retrofit: Retrofit? = null

    /**
     * Retrofit构造器
     */
    private var retrofitBuilder: Retrofit.Builder? = null

    /**
     * OKhttpClient实例
     */
    private var okHttpClient: OkHttpClient? = null

    init {
        initConfig()
    }

    companion object {
        /**
         * Volatile, so the double-checked creation in getOrCreate shows other threads a fully
         * constructed instance.
         */
        @Volatile
        private var instance: OkHttpWrapper? = null

        @JvmStatic
        fun setInstance(wrapper: OkHttpWrapper?) {
            // Replaces the singleton without locking. Passing null makes the next getOrCreate
            // build a fresh wrapper.
            instance = wrapper
        }

        @JvmStatic
        fun getOrCreate(): OkHttpWrapper? {
            // The unlocked check skips the lock once an instance exists; the locked check stops
            // two threads from both constructing one.
            if (instance == null) {
                synchronized(OkHttpWrapper::class.java) {
                    if (instance == null) {
                        instance = OkHttpWrapper()
                    }
                }
            }
            return instance
        }
    }

    fun clearCache(): Boolean {
        try {
            // Only an IOException from delete returns false; a null config or cache throws from
            // the !! instead.
            config!!.getCache()!!.delete()
            return true
        } catch (e: IOException) {
        }

        return false
    }

    /**
     * Stays null until initOkHttp runs, which setOpenDoor triggers on its first call.
     */
    fun getOkHttpClient(): OkHttpClient? {
        return okHttpClient
    }

    fun getRetrofit(): Retrofit? {
        return retrofit
    }

    /**
     * 初始化配置，并生成 RetrofitConfig 实例。
     */
    private fun initConfig() {
        createConfig()
    }

    /**
     * 生成 RetrofitConfig 实例。
     */
    private fun createConfig() {
        config = RetrofitConfig()
    }


    /**
     * 初始化 OKhttp 实例
     */
    fun initOkHttp() {
        val clientBuilder = OkHttpClient.Builder()
        // 添加 Cache
        if (config!!.getCache() != null) {
            clientBuilder.cache(config!!.getCache())
        }

        // 添加 Interceptors
        if (!EmptyChecker.isEmpty(config!!.interceptors)) {
            val interceptors = config!!.interceptors
            // Interceptors are added in list order, which is the order OkHttp applies them.
            for (interceptor in interceptors) {
                clientBuilder.addInterceptor(interceptor)
            }
        }

        // Unless openDoor is true, the client ignores any system proxy and connects directly.
        if (!openDoor) {
            clientBuilder.proxy(Proxy.NO_PROXY)
        }
        // 添加证书
        try {
            // Any failure in this block, such as a missing asset or a null context, is caught and
            // printed, and the client keeps its default trust settings.
            val caInput: InputStream = BufferedInputStream(DataInputStream(appContext?.assets?.open("sp")))
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificate: Certificate = try {
                certificateFactory.generateCertificate(caInput)
            } finally {
                caInput.close()
            }
            // The key store holds only this one certificate, so the resulting trust managers
            // accept only chains that lead to it.
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", certificate)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            // Uses the first trust manager cast to X509TrustManager. A failed cast is caught by
            // the same catch.
            clientBuilder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // RetrofitUrlManager wraps the builder so base URLs can be switched per request at
        // runtime.
        okHttpClient = RetrofitUrlManager.getInstance().with(clientBuilder).build()
    }

    /**
     * 初始化 Retrofit 实例
     */
    fun initRetrofit() {
        retrofitBuilder = Retrofit.Builder()
        // callFactory needs the client from initOkHttp, so initOkHttp must run first.
        retrofitBuilder!!
            .callFactory(okHttpClient)
            .baseUrl(config!!.getBaseUrl())

        // 添加 ConverterFactories
        if (!EmptyChecker.isEmpty(config!!.converterFactories)) {
            val converterFactories = config!!.converterFactories
            for (factory in converterFactories!!) {
                retrofitBuilder!!.addConverterFactory(factory)
            }
        }
        // The RxJava2 adapter is always added after any converters, so service methods can return
        // RxJava2 types.
        retrofitBuilder!!.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofit = retrofitBuilder!!.build()
    }

    private var appContext: Context? = null

    /**
     * Returns the singleton from getOrCreate, which after setInstance may not be this object.
     */
    fun setContext(applicationContext: Context?): OkHttpWrapper? {
        appContext = applicationContext
        return getOrCreate()
    }

    private var openDoor = false

    fun setOpenDoor(isOpenDoor: Boolean): OkHttpWrapper? {
        this.openDoor = isOpenDoor
        // retrofitBuilder is set only inside initRetrofit, so it also marks whether the build has
        // already run.
        if (retrofitBuilder == null) {
            initOkHttp()
            initRetrofit()
        }
        return getOrCreate()
    }

    fun setBaseUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            // Needs a prior setOpenDoor, otherwise retrofitBuilder is null and the !! throws. A
            // null or empty url leaves everything unchanged.
            retrofitBuilder = retrofitBuilder!!.baseUrl(url)
            retrofit = retrofitBuilder?.build()
        }
    }

}
