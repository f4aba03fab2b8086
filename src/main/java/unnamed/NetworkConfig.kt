/*
 * Supplies Retrofit and OkHttp settings. The constructor fills interceptorList with one
 * RequestInterceptor and converterFactoryList with the scalars and Gson factories, and the getters
 * expose those lists. getCache always returns null, and requestTokenUrl asks UpgradeServiceHolder
 * on every read.
 */
package unnamed

import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkConfig {
    @JvmField
    var interceptorList: MutableList<Interceptor>? = null
    @JvmField
    var converterFactoryList: MutableList<Converter.Factory>? = null

    init {
        initInterceptors()
        initConverterFactories()
    }

    val requestTokenUrl: String
        /**
         * 返回请求token的url
         */
        get() {
            return UpgradeServiceHolder.getRequestTokenURL()
        }

    /**
     * 返回网络缓存
     */
    fun getCache(): Cache? {
        return null
    }

    val converterFactories: List<Converter.Factory>?
        /**
         * 返回Retrofit的Converter Factories
         */
        get() {
            return converterFactoryList
        }


    /**
     * 拦截器
     */
    val interceptors: MutableList<Interceptor>
        get() {
            // Both lists are public vars. If interceptorList is set to null, this returns a new
            // empty list each time, so anything added to it is lost.
            return if (interceptorList != null) interceptorList!! else ArrayList()
        }

    /**
     * 初始化Retrofit的Converter Factories
     */
    fun initConverterFactories() {
        //支持返回值为string 类型
        val list: MutableList<Converter.Factory> = mutableListOf()
        converterFactoryList = list
        // Scalars is added before Gson, and Retrofit uses the first factory that accepts a type,
        // so String responses stay raw.
        list.add(ScalarsConverterFactory.create())
        converterFactoryList?.add(GsonConverterFactory.create())
    }

    fun initInterceptors() {
        val list: MutableList<Interceptor> = mutableListOf()
        interceptorList = list
        list.add(RequestInterceptor())
    }
}
