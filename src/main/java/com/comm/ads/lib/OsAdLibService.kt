/*
 * Declares the ad module's public contract as an ARouter IProvider, so it can be looked up as an
 * ARouter service. It covers SDK setup (initSdk, bindActivity, setDebugMode, setPermissions) and
 * three ways to request ads: immediately, preloaded with a result callback, or cached. It also
 * covers fragment creation, listener registration, and closeAllAd, which tells every listener
 * wrapper still registered by loadAd to close its ad.
 */
package com.comm.ads.lib

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.comm.ads.core.commbean.listener.OsIAppOpenOrInstallListener
import com.comm.ads.core.commbean.listener.OsIUnitaryListener
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.ads.lib.bean.OsInitParamModel
import com.rich.adcore.base.RcBaseMdBzFragment

import unnamed.AdListener
import unnamed.ResultCallback

/**
 * 描述：广告业务通信对外暴露的接口类
 */
interface OsAdLibService : IProvider {


    /**
     * 一条广告请求接口
     */
    fun loadAd(
        osAdRequestParams: OsAdRequestParams?,
        adListener: AdListener?
    )

    /**
     * 预加载广告
     */
    fun preloadAd(
        osAdRequestParams: OsAdRequestParams?,
        iPreloadResult: ResultCallback?
    )

    /**
     * * 预加载广告
     */
    fun cacheAd(
        osAdRequestParams: OsAdRequestParams?
    )

    /**
     * 加载 【打开app，并下載安装】弹出框
     */
    fun loadOpenOrInstallDialog(iAppOpenOrInstallListener: OsIAppOpenOrInstallListener?)

    /**
     * fragment接口
     */
    fun createAdFragment(
        appid: String,
        senceId: String,
        showInfo: Boolean
    ): RcBaseMdBzFragment?

    fun registerUnitaryListener(listener: OsIUnitaryListener?)

    /**
     * The shown implementation returns null.
     */
    fun getFragment(): Fragment?

    /**
     * 注入sdk
     */
    fun initSdk(initParamModel: OsInitParamModel?)

    /**
     * 绑定页面
     */
    fun bindActivity(activity: ComponentActivity?)

    /**
     * In the shown implementation this switches OsAdLog and the SDK's own logging together.
     */
    fun setDebugMode(debugMode: Boolean)

    /**
     * 权限设置
     */
    fun setPermissions(permissionsOk: Boolean?)

    /**
     * 退出聚合广告
     */
    fun closeAllAd()

    /**
     * The shown implementation returns an empty list.
     */
    fun getActivityClasses() : List<Class<*>>?
}
