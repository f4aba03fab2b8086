package com.rich.adbusiness.abs

import com.rich.adcore.model.RcAdInfoModel
import com.rich.adcore.model.RcExTraceEvent

import androidx.annotation.Nullable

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
    open fun onAdLoaded(@Nullable adPositionId: String?, @Nullable adInfoModel: RcAdInfoModel?) {}

    /**
     * 广告点击
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdClick(@Nullable adPositionId: String?, @Nullable adInfoModel: RcAdInfoModel?) {}

    /**
     * 广告关闭
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdClose(@Nullable adPositionId: String?, @Nullable adInfoModel: RcAdInfoModel?) {}

    /**
     * 广告加载失败接口类
     *
     * @param adPositionId
     * @param errorCode
     * @param errorMsg
     */
    open fun onAdLoadError(@Nullable adPositionId: String?, @Nullable errorCode: String?, @Nullable errorMsg: String?) {}

    /**
     * 广告显示
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdExposure(@Nullable adPositionId: String?, @Nullable adInfoModel: RcAdInfoModel?) {}

    /**
     * 当前广告结束
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onAdNext(@Nullable adPositionId: String?, @Nullable adInfoModel: RcAdInfoModel?) {}

    /**
     * 进入主页
     */
    open fun goToMain() {}

    /**
     * Receives the router path, tab name and extra data of a page to open; it does nothing unless
     * overridden.
     */
    open fun onStartActivity(@Nullable adInfoModel: RcAdInfoModel?, @Nullable routerPath: String?, @Nullable tabName: String?, @Nullable extraData: String?) {}

    /**
     * 开始下载apk
     *
     * @param adInfoModel
     * @param downloadUrl
     */
    open fun startDownload(@Nullable adInfoModel: RcAdInfoModel?, @Nullable downloadUrl: String?, silent: Boolean = false, install: Boolean = true) {}

    /**
     * 开始打开小程序
     *
     * @param adInfoModel
     * @param appId
     * @param username
     * @param path
     * @param minitype
     */
    open fun startWxMiniProgram(@Nullable adInfoModel: RcAdInfoModel?, @Nullable appId: String?, @Nullable username: String?, @Nullable path: String?, minitype: Int) {}

    /**
     * SDK内置私有链路监控数据
     *
     * @param exTraceEvent
     * @param adPositionId
     * @param appSessionId
     * @param isFill
     * @param errorCode
     */
    open fun onTraceEvent(@Nullable exTraceEvent: RcExTraceEvent?, @Nullable adPositionId: String?, @Nullable appSessionId: String?, isFill: Boolean, @Nullable errorCode: String?) {}

    /**
     * 广告显示
     *
     * @param adPositionId
     * @param adInfoModel
     */
    open fun onBeforeAdShow(@Nullable adPositionId: String?, @Nullable adInfoModel: RcAdInfoModel?) {}
}
