/*
 * Implements OsAdLibService, registered with ARouter at /adLib/server, mostly by delegating to
 * AdManager and RcRichAdSdk and wrapping app listeners in this package's adapter classes. loadAd
 * is the one stateful path. It wraps the listener, registers the wrapper with EventBus so
 * closeAllAd can reach it, and ties unregistration to the activity's destruction when it can. Then
 * it hands the wrapper to AdManager. closeAllAd only posts a CloseAllAdEvent, and the closing
 * itself happens in each registered AdListenerWrapper.
 */
package com.comm.ads.lib

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.comm.ads.core.commbean.listener.OsIAppOpenOrInstallListener
import com.comm.ads.core.commbean.listener.OsIUnitaryListener
import com.comm.ads.core.commbean.utils.OsAdLog
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.ads.lib.bean.OsInitParamModel
import com.comm.ads.lib.event.CloseAllAdEvent
import com.rich.adcore.base.RcBaseMdBzFragment
import com.rich.adcore.utils.RcAdLog
import com.rich.adproxy.RcRichAdSdk

import org.simple.eventbus.EventBus

import unnamed.AdListener
import unnamed.AdManager
import unnamed.ResultCallback

/**
 * 描述：广告业务通信对外暴露的接口类；实现阿里ARouter服务注入标记
 */
@Route(path = "/adLib/server", name = "广告业务逻辑")
class OsAdLibServiceImpl : OsAdLibService {
    /**
     * ARouter's IProvider init callback, left empty.
     */
    override fun init(context: Context?) {

    }

    override fun closeAllAd() {
        RcAdLog.e("closeAllAd", "removeAllAd: 发送了关闭事件")
        // Only wrappers still registered receive this: those from loadAd calls whose ad has not
        // yet closed or errored and whose FragmentActivity has not been destroyed.
        EventBus.getDefault().post(CloseAllAdEvent())
    }

    override fun getFragment(): Fragment? {
        return null
    }

    override fun loadAd(
        params: OsAdRequestParams?,
        adListener: AdListener?
    ) {
        var oldListener: AdListenerWrapper? = null
        oldListener = AdListenerWrapper(adListener, params)
        // Registering before AdManager.loadAd means a closeAllAd posted while the request is in
        // flight still marks the wrapper closed, so a later onAdSuccess is dropped.
        EventBus.getDefault().register(oldListener)
        /**
         * 如果传入的 activity 是一个 FragmentActivity，则在其销毁时注销事件监听
         */
        params?.activity?.let {
            // Only a FragmentActivity gets an observer. For any other activity, the wrapper stays
            // registered until onAdClose or onAdError unregisters it.
            if (it is FragmentActivity) {
                it.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        // This runs even if onAdClose or onAdError already unregistered the
                        // wrapper, and the observer is not removed from the lifecycle afterwards.
                        EventBus.getDefault().unregister(oldListener)
                    }
                })
            }
        }
        AdManager.loadAd(params, oldListener)
    }

    override fun registerUnitaryListener(listener: OsIUnitaryListener?) {
        RcRichAdSdk.registerUnitaryListener(
            UnitaryListenerWrapper(
                listener
            )
        )
    }

    override fun createAdFragment(
        appid: String,
        senceId: String,
        showInfo: Boolean
    ): RcBaseMdBzFragment? {
        return AdManager.createAdFragment(
            appid,
            senceId,
            showInfo
        )
    }

    override fun loadOpenOrInstallDialog(iAppOpenOrInstallListener: OsIAppOpenOrInstallListener?) {
        RcRichAdSdk.loadOpenOrInstallAppDialog(
            OpenOrInstallListenerWrapper(
                iAppOpenOrInstallListener
            )
        )
    }

    override fun initSdk(initParamModel: OsInitParamModel?) {
        AdManager.initSdk(initParamModel)
    }

    /**
     * Both switches take the same value, so this module's logs and the SDK's logs are on or off
     * together.
     */
    override fun setDebugMode(debugMode: Boolean) {
        OsAdLog.setDebug(debugMode)
        //调试模式，日志
        RcRichAdSdk.setDebug(debugMode)
    }

    override fun bindActivity(activity: ComponentActivity?) {
        AdManager.bindActivity(activity)
    }

    override fun preloadAd(
        params: OsAdRequestParams?,
        iPreloadResult: ResultCallback?
    ) {
        AdManager.preloadAd(
            params,
            iPreloadResult
        )
    }

    override fun cacheAd(params: OsAdRequestParams?) {
        AdManager.cacheAd(params)
    }

    /**
     * The four MobadsPermissionSettings flags are turned on whatever the argument; permissionsOk
     * only decides whether AppActivity.canLpShowWhenLocked(true) is called.
     */
    override fun setPermissions(permissionsOk: Boolean?) {
//获取设备的IMEI权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        //获取已安装应用列表的权限
        MobadsPermissionSettings.setPermissionAppList(true)
        //获取设备的地理位置权限
        MobadsPermissionSettings.setPermissionLocation(true)
        //存储/读取设备信息权限
        MobadsPermissionSettings.setPermissionStorage(true)
        // Passing null throws NullPointerException here, after the permission flags have already
        // been set.
        if (permissionsOk!!) {
            AppActivity.canLpShowWhenLocked(true)
        }
    }

    override fun getActivityClasses(): List<Class<*>>? {
        return arrayListOf<Class<*>>()
    }
}
