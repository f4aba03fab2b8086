/*
 * Plugs into the MVPArms framework as a ConfigModule to set app-wide networking options. It sets
 * the base URL, a Glide-based image loader, a global HTTP handler, a response interceptor, an
 * error listener, and Gson, OkHttp and RxCache tweaks. Its lifecycle hooks add nothing: one
 * AppLifecycles object with empty methods, and no Activity or Fragment callbacks.
 */
package com.comm.common_sdk.core

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.comm.common_sdk.base.http.ApiManage
import com.comm.common_sdk.base.http.GlobalHttpHandlerImpl
import com.comm.common_sdk.imgaEngine.Strategy.CommonGlideImageLoaderStrategy
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.http.log.RequestInterceptor
import com.jess.arms.integration.ConfigModule

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class GlobalConfiguration : ConfigModule {

    /**
     * 使用GlobalHttpHandler和ResponseErrorListener给应用framework层配置全局http请求结果处理监听
     */
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        //设置请求日志打印级别
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE)
        // Every Retrofit request resolves against this URL unless RetrofitUrlManager redirects it.
        builder.baseurl(ApiManage.weatherURL)
            .imageLoaderStrategy(CommonGlideImageLoaderStrategy())//配置应用使用的全局图片加载策略
            .globalHttpHandler(GlobalHttpHandlerImpl(context))//使用GlobalHttpHandler给应用framework层配置全局持有Okhttp请求处理的回调
            .addInterceptor(GlobalResponseHandlerImpl(context))//使用responseHandlerList给应用framework层 健 OkHttp拦截器
            .responseErrorListener(ResponseErrorListenerImpl())
            .gsonConfiguration { context, gsonBuilder ->
                gsonBuilder.serializeNulls().enableComplexMapKeySerialization()
            }
            .okhttpConfiguration { _, builder ->
                RetrofitUrlManager.getInstance().with(builder)
            }//这里可以自己自定义配置OKhttp的参数
            .rxCacheConfiguration { context, rxCacheBuilder ->
                rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(
                    true
                )
                // Returning null lets the framework build the RxCache itself from the builder
                // configured above.
                null
            }  //这里可以自己自定义配置Rxcache的参数
    }

    /**
     * 使用AppLifecycles在Application的生命周期中切入额外处理
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // AppLifecycles 的所有方法都会在基类Application的对应的生命周期中被调用,所以我们可以在对应的方法中扩展一些自己需要的逻辑
        // 可以根据不同的逻辑添加多个实现类
        lifecycles.add(object : AppLifecycles {
            // All three hooks are empty, so this registered object adds no behaviour to
            // Application start-up or shutdown.
            override fun attachBaseContext(base: Context) {

            }

            override fun onCreate(application: Application) {
            }

            override fun onTerminate(application: Application) {
            }
        })
    }

    /**
     * Adds nothing to the list, so no extra Activity callbacks run.
     */
    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
        // Activity 的所有生命周期都会回调 injectActivityLifecycle 方法中的实现类中的对应方法
        // 可以根据不同的逻辑添加多个实现类
    }

    /**
     * Adds nothing to the list, so no extra Fragment callbacks run.
     */
    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) {
        // Fragment 的所有生命周期都会回调 injectFragmentLifecycle 方法中的实现类中的对应方法
        // 可以根据不同的逻辑添加多个实现类
    }



}
