/*
 * Builds and holds the app's OkHttpClient and Retrofit from the settings stored in OsHttpManager.
 * init() must build the client before Retrofit, because initRetrofit passes mOkHttpClient to the
 * Retrofit builder. The client gets the manager's interceptors, the platform's default certificate
 * trust, RetrofitUrlManager's dynamic-URL handling and TIME_OUT-second read and connect timeouts.
 * Retrofit decodes responses with the scalars converter before Gson, so plain strings and
 * primitives are read as raw text and everything else is read as JSON. The getters build on first
 * use, and updateBaseUrl swaps only Retrofit's base URL.
 */
package com.zalrilor.netlibrary

import android.text.TextUtils

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class OsOkHttpWrapper private constructor() {
    //okHttpClient
    private var mOkHttpClient: OkHttpClient? = null

    //Retrofit
    private var mRetrofit: Retrofit? = null

    //Retrofit构造器
    private var mBuilder: Retrofit.Builder? = null

    val okHttpClient: OkHttpClient?
        get() {
            // init() rebuilds the client and Retrofit together, so the first access through either
            // getter creates both.
            if (mOkHttpClient == null) {
                init()
            }
            return mOkHttpClient
        }

    val retrofit: Retrofit?
        get() {
            if (mRetrofit == null) {
                init()
            }
            return mRetrofit
        }

    fun init() {
        initOkHttpClient()
        initRetrofit()
    }

    /**
     * The JVM initializes Holder on its first access, which creates exactly one wrapper.
     */
    private object Holder {
        var instances = OsOkHttpWrapper()
    }

    /**
     * 初始化OkHttp
     */
    private fun initOkHttpClient() {
        //okHttp的构建类
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        val interceptors: List<Interceptor>? =
            OsHttpManager.getInstance()!!.getInterceptors()

        // Interceptors are added in list order, which is the order in which OkHttp runs them.
        if (interceptors != null && !interceptors.isEmpty()) {
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
        }

        /**
         * 使用系统默认的证书校验
         */
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        } catch (e: Exception) {
            // If any TLS step throws, the builder keeps OkHttp's own default TLS settings.
            e.printStackTrace()
        }

        /**
         * 配置动态URL请求
         */
        mOkHttpClient = RetrofitUrlManager.getInstance().with(builder)
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS).build()
    }

    /**
     * 初始化Retrofit
     */
    private fun initRetrofit() {
        mBuilder = Retrofit.Builder()
        // Retrofit rejects a missing base URL, so setDefaultBaseUrl must have been called on the
        // manager before init.
        mBuilder?.callFactory(mOkHttpClient!!)?.baseUrl(
            OsHttpManager.getInstance()?.defaultBaseUrl
        )
        //设置文本转换器
        mBuilder?.addConverterFactory(ScalarsConverterFactory.create())
        //设置Gson转换器
        mBuilder?.addConverterFactory(GsonConverterFactory.create())
        //设置RxJava转换器
        mBuilder?.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        mRetrofit = mBuilder?.build()
    }


    /**
     * 更新URL配置
     *
     * @param url
     */
    fun updateBaseUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            // The retained builder keeps the client and converters, so only the base URL changes.
            // Services created from the previous Retrofit keep the old URL.
            mBuilder = mBuilder!!.baseUrl(url!!)
            mRetrofit = mBuilder!!.build()
        }
    }

    companion object {
        /**
         * Timeout in seconds, used for both the read and the connect limits.
         */
        const val TIME_OUT = 10

        private fun getInstances(): OsOkHttpWrapper {
            return Holder.instances
        }

        @JvmStatic
        fun getInstance(): OsOkHttpWrapper {
            return getInstances()
        }
    }

}
