package com.rich.adbusiness.abs

import com.rich.adcore.model.RcAdInfoModel
import com.rich.adcore.model.RcExTraceEvent

import unnamed.Nullable2

/**
 * Every event has an empty default body, so a subclass overrides only the events it needs; every
 * nullable argument may arrive as null.
 */
abstract class RcAbsDoubleSplashCallback {
    /**
     * 广告加载成功接口类
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdLoaded(@Nullable2 adPositionId: String?, @Nullable2 adInfoModel: RcAdInfoModel?) {}

    /**
     * 广告点击
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdClick(@Nullable2 adPositionId: String?, @Nullable2 adInfoModel: RcAdInfoModel?) {}

    /**
     * 广告关闭
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdClose(@Nullable2 adPositionId: String?, @Nullable2 adInfoModel: RcAdInfoModel?) {}

    /**
     * 广告加载失败接口类
     *
     * @param adPositionId
     * @param errorCode
     * @param errorMsg
     */
    open fun onAdLoadError(@Nullable2 adPositionId: String?, @Nullable2 errorCode: String?, @Nullable2 errorMsg: String?) {}

    /**
     * 广告显示
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdExposure(@Nullable2 adPositionId: String?, @Nullable2 adInfoModel: RcAdInfoModel?) {}

    /**
     * 当前广告结束
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdNext(@Nullable2 adPositionId: String?, @Nullable2 adInfoModel: RcAdInfoModel?) {}

    /**
     * 进入主页
     */
    open fun goToMain() {}

    /**
     * Receives the router path, tab name and extra data of a page to open; it does nothing unless
     * overridden.
     */
    open fun onStartActivity(@Nullable2 adInfoModel: RcAdInfoModel?, @Nullable2 routerPath: String?, @Nullable2 tabName: String?, @Nullable2 extraData: String?) {}

    /**
     * 开始下载apk
     *
     * @param adInfoModel
     * @param downloadUrl
     */
    open fun startDownload(@Nullable2 adInfoModel: RcAdInfoModel?, @Nullable2 downloadUrl: String?, silent: Boolean = false, install: Boolean = true) {}

    /**
     * 开始打开小程序
     *
     * @param adInfoModel
     * @param appId
     * @param username
     * @param path
     * @param minitype
     */
    open fun startWxMiniProgram(@Nullable2 adInfoModel: RcAdInfoModel?, @Nullable2 appId: String?, @Nullable2 username: String?, @Nullable2 path: String?, minitype: Int) {}

    /**
     * SDK内置私有链路监控数据
     *
     * @param exTraceEvent
     * @param adPositionId
     * @param appSessionId
     * @param isFill
     * @param errorCode
     */
    open fun onTraceEvent(@Nullable2 exTraceEvent: RcExTraceEvent?, @Nullable2 adPositionId: String?, @Nullable2 appSessionId: String?, isFill: Boolean, @Nullable2 errorCode: String?) {}

    /**
     * 广告显示
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onBeforeAdShow(@Nullable2 adPositionId: String?, @Nullable2 adInfoModel: RcAdInfoModel?) {}
}
