/*
 * Collects process-wide network settings through chained calls and hands them to OsOkHttpWrapper
 * when build() runs. Domain mappings go straight into RetrofitUrlManager, while the default base
 * URL and the interceptor list are held here and read by the wrapper during its init. Set the base
 * URL and add interceptors before build(), because only values present at that moment reach the
 * client.
 */
package com.zalrilor.netlibrary

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.Interceptor

class OsHttpManager private constructor() {
    //存储拦截器
    private var mInterceptors: MutableList<Interceptor>? = null

    //默认的baseurl  retrofit必传
    var defaultBaseUrl: String? = null
        private set

    /**
     * 添加请求域名
     */
    fun addRequestDomain(domain: String?, baseUrl: String?): OsHttpManager {
        RetrofitUrlManager.getInstance().putDomain(domain, baseUrl)
        return this
    }

    /**
     * 设置默认baseUrl 必设
     */
    fun setDefaultBaseUrl(baseUrl: String?): OsHttpManager {
        defaultBaseUrl = baseUrl
        return this
    }

    /**
     * 添加拦截器
     */
    fun addInterceptor(interceptor: Interceptor?): OsHttpManager {
        // The list is created on the first call even when the interceptor is null, and null
        // interceptors are then skipped.
        if (mInterceptors == null) {
            mInterceptors = ArrayList<Interceptor>()
        }
        if (interceptor != null) {
            mInterceptors!!.add(interceptor)
        }
        return this
    }

    /**
     * 清空拦截器
     */
    fun clearInterceptors(): OsHttpManager {
        // Clearing only changes this list; a client already built keeps its interceptors until
        // build() runs again.
        if (mInterceptors != null) {
            mInterceptors!!.clear()
        }
        return this
    }

    /**
     * 设置是否开启动态url调试,便于查看运行时日志信息
     */
    fun setDebug(debug: Boolean): OsHttpManager {
        RetrofitUrlManager.getInstance().setDebug(debug)
        return this
    }

    fun getInterceptors(): MutableList<Interceptor> {
        // Before any addInterceptor call this returns a fresh empty list that is not stored; after
        // that it returns the live list itself.
        return if (mInterceptors == null) {
            ArrayList()
        } else {
            mInterceptors as MutableList<Interceptor>
        }
    }

    /**
     * Every call rebuilds both the OkHttp client and Retrofit from the current settings.
     */
    fun build() {
        OsOkHttpWrapper.getInstance().init()
    }

    companion object {
        @Volatile
        @JvmField
        var tsHttpManager: OsHttpManager? = null

        private fun getInstances(): OsHttpManager? {
            // Double-checked locking: the second null check inside the lock stops two threads from
            // each creating an instance.
            if (tsHttpManager == null) {
                synchronized(OsHttpManager::class.java) {
                    if (tsHttpManager == null) {
                        tsHttpManager = OsHttpManager()
                    }
                }
            }
            return tsHttpManager
        }

        @JvmStatic
        fun getInstance(): OsHttpManager? {
            return getInstances()
        }
    }

}
