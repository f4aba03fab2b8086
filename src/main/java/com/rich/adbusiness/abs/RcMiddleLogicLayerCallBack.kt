/*
 * Wraps a business ad callback and forwards ad events to it, mostly through
 * RcActionUtils.switchMain, logging several of them with RcTraceAdLogger. Per-instance flags make
 * the click log, the exposure log and forward, and the close forward for a splash that is not
 * fetch-only run once per wrapper. The isShowed flag is public, so resetting it allows another
 * exposure. Loaded and before-show events go straight to the wrapped callback on the calling
 * thread, and only when it is non-null. Most other forwards assert it non-null, while the
 * activity, download and mini-program forwards skip a null callback.
 */
package com.rich.adbusiness.abs

import android.text.TextUtils
import android.util.Log

import com.rich.adcore.abs.RcAbsAdBusinessCallback
import com.rich.adcore.model.RcAdInfoModel
import com.rich.adcore.model.RcAdType
import com.rich.adcore.utils.RcActionUtils
import com.rich.adcore.widget.logviewer.RcTraceAdLogger

import androidx.annotation.Nullable

/**
 * 中间逻辑处理层
 * sd 不对外暴露的内部的回调方法
 *
 */
open class RcMiddleLogicLayerCallBack(@Nullable private val mAbsAdCallBack: RcAbsAdBusinessCallback?) : RcAbsAdBusinessCallback() {
    /**
     * Once true, later exposures are neither logged nor forwarded, until someone resets this
     * public flag.
     */
    var isShowed = false
    /**
     * Guards only the click log; every click is still forwarded.
     */
    private var isClicked = false

    /**
     * 关闭开屏广告 道德必要有一次调用
     */
    private var isSplashClosed = false
    override fun onAdClick(adInfoModel: RcAdInfoModel?) {
        super.onAdClick(adInfoModel)
        if (!isClicked) {
            RcTraceAdLogger.log("广告点击事件", adInfoModel)
            isClicked = true
        }
        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
            override fun to() {
                mAbsAdCallBack!!.onAdClick(adInfoModel)
            }
        })
        val positionId = adInfoModel!!.isOperationPosition
    }

    /**
     * Splash ads with fetchSplashAdOnly forward every close. Other splash ads forward only the
     * first close seen by this wrapper. Non-splash ads with an existing style close just their
     * container, and the close is not forwarded. Any exception, including one from a null
     * adInfoModel, is caught and printed.
     */
    override fun onAdClose(adInfoModel: RcAdInfoModel?) {
        try {
            RcTraceAdLogger.log("广告关闭事件", adInfoModel)
            super.onAdClose(adInfoModel)
            val positionId = adInfoModel!!.isOperationPosition
            if (TextUtils.equals(RcAdType.SPLASH.adType, adInfoModel.adType)) {
                //开屏广告
                if (adInfoModel.fetchSplashAdOnly) {
                    RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
                        override fun to() {
                            mAbsAdCallBack!!.onAdClose(adInfoModel)
                        }
                    })
                } else {
                    if (!isSplashClosed) {
                        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
                            override fun to() {
                                mAbsAdCallBack!!.onAdClose(adInfoModel)
                            }
                        })
                        isSplashClosed = true
                    }
                }
            } else {
                //非开屏广告
                if (RcActionUtils.isExistStyle(adInfoModel)) {
                    // The close is handled inside the ad's own container with an empty completion
                    // block, so the wrapped callback is never told.
                    adInfoModel.onlyCloseExistAdContainer { }
                } else {
                    RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
                        override fun to() {
                            mAbsAdCallBack!!.onAdClose(adInfoModel)
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdExposure(adInfoModel: RcAdInfoModel?) {
        super.onAdExposure(adInfoModel)
        if (!isShowed) {
            RcTraceAdLogger.log("广告曝光事件", adInfoModel)
            isShowed = true
            RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
                override fun to() {
                    mAbsAdCallBack!!.onAdExposure(adInfoModel)
                }
            })
        }
    }

    /**
     * Errors are forwarded without logging and are dropped when no callback is wrapped.
     */
    override fun onAdLoadError(errorCode: String?, errorMsg: String?) {
        super.onAdLoadError(errorCode, errorMsg)
        if (mAbsAdCallBack != null) {
            RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
                override fun to() {
                    mAbsAdCallBack.onAdLoadError(errorCode, errorMsg)
                }
            })
        }
    }

    /**
     * Unlike most events, this one is forwarded directly on the calling thread rather than through
     * switchMain.
     */
    override fun onAdLoaded(adInfoModel: RcAdInfoModel?) {
        super.onAdLoaded(adInfoModel)
        if (mAbsAdCallBack != null) {
            mAbsAdCallBack.onAdLoaded(adInfoModel)
        }
    }

    override fun onAdNext(adInfoModel: RcAdInfoModel?) {
        super.onAdNext(adInfoModel)
        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
            override fun to() {
                mAbsAdCallBack!!.onAdNext(adInfoModel)
            }
        })
    }

    override fun onAdVideoComplete(adInfoModel: RcAdInfoModel?) { //广告激励事件
        super.onAdVideoComplete(adInfoModel)
        RcTraceAdLogger.log("广告激励事件", adInfoModel)
        val type = adInfoModel!!.adType
        val positionId = adInfoModel.isOperationPosition
        if (!positionId) {
            TextUtils.equals(RcAdType.REWARD_VIDEO.adType, type)
        }
        // The completion is forwarded on every call, with no once-only flag, unlike exposure.
        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
            override fun to() {
                mAbsAdCallBack!!.onAdVideoComplete(adInfoModel)
            }
        })
    }

    /**
     * Only logs the content and model through switchMain; the wrapped callback does not receive
     * this event.
     */
    override fun onAddComment(content: String?, adInfoModel: RcAdInfoModel?) {
        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
            override fun to() {
                RcTraceAdLogger.log(content, adInfoModel)
            }
        })
    }

    /**
     * Passed on directly on the calling thread, like onAdLoaded.
     */
    override fun onBeforeAdShow(adInfoModel: RcAdInfoModel?) {
        super.onBeforeAdShow(adInfoModel)
        if (mAbsAdCallBack != null) {
            mAbsAdCallBack.onBeforeAdShow(adInfoModel)
        }
    }

    override fun onRewardVideoCached(adInfoModel: RcAdInfoModel?) {
        super.onRewardVideoCached(adInfoModel)
        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
            override fun to() {
                mAbsAdCallBack!!.onRewardVideoCached(adInfoModel)
            }
        })
    }

    /**
     * The log line and the forward both run inside switchMain, and a null callback is skipped
     * rather than asserted. The download and mini-program forwards below follow the same pattern.
     */
    override fun onStartActivity(adInfoModel: RcAdInfoModel?, routerPath: String?, tabName: String?, extraData: String?) {
        super.onStartActivity(adInfoModel, routerPath, tabName, extraData)
        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
            override fun to() {
                Log.d("rich_ad", "====>>> 打开页面 商业化111 $mAbsAdCallBack")
                mAbsAdCallBack?.onStartActivity(adInfoModel, routerPath, tabName, extraData)
            }
        })
    }

    /**
     * No super call is made here, unlike onStartActivity; the event goes only to the wrapped
     * callback.
     */
    override fun startDownload(adInfoModel: RcAdInfoModel?, downloadUrl: String?, silent: Boolean, install: Boolean) {
        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
            override fun to() {
                Log.d("rich_ad", "====>>> 调用下载 $mAbsAdCallBack")
                mAbsAdCallBack?.startDownload(adInfoModel, downloadUrl, silent, install)
            }
        })
    }

    override fun startWxMiniProgram(adInfoModel: RcAdInfoModel?, appId: String?, username: String?, path: String?, minitype: Int) {
        RcActionUtils.switchMain(object : RcActionUtils.SwitchMain {
            override fun to() {
                Log.d("rich_ad", "====>>> 调用小程序 $mAbsAdCallBack")
                mAbsAdCallBack?.startWxMiniProgram(adInfoModel, appId, username, path, minitype)
            }
        })
    }
}
