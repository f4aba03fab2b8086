/*
 * Loads interstitial ads at fixed or given positions through AdManager2 and shows the returned ad
 * view in a TsInteractionDialog, sometimes with a tip view above it. All show methods share the
 * single `dialog` field. Each successful load dismisses whatever dialog is still showing before a
 * new one is stored and shown. Error, click and close events run dismissDialog, which also clears
 * the field. One shared instance is reached through the companion, so ads requested from different
 * screens can replace each other's dialog.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.adtipviews.TsAdExitTipView
import com.comm.widget.adtipviews.TsAdTwoTipsView
import com.comm.widget.dialog.TsInteractionDialog
import com.dallelor.weather.business.voice.vm.TsVoiceViewModel

/**
 * 广告管理类，负责管理插屏广告的显示和销毁。
 */
class WeatherVoiceAdManager {

    /**
     * This is the one dialog currently owned by the manager: it is replaced on every shown ad and
     * set to null by dismissDialog.
     */
    var dialog: TsInteractionDialog? = null
        private set

    /**
     * Callers of the voice methods get success on every load result before the view is checked, so
     * the same request can report success and then error when the model has no ad view.
     */
    interface VoiceAdCallback {
        fun success()
        fun close()
        fun error()
    }

    /**
     * Uses a fixed ad position and shows the ad view with no tip view.
     */
    fun showFinishInsertAd(activity: Activity?, callBack: VoiceAdCallback?) {
        val params = OsAdRequestParams().apply {
            setActivity(activity).setAdPosition("ly_weather_voice_finish_insert")
        }
        AdManager2.getInstance().loadAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                callBack?.success()
                // If the model or its view is null, error is reported and the method returns; the
                // trailing `?: Unit` keeps the return well typed when callBack is null.
                val adView = model?.adView ?: return callBack?.error() ?: Unit
                // With a null or destroyed activity nothing is shown and no further callback runs,
                // although success has already been reported.
                if (activity == null || activity.isDestroyed) return
                try {
                    // The old dialog must be dismissed before its reference is overwritten, or it
                    // would stay on screen with nothing left to dismiss it; dismiss failures are
                    // only printed.
                    if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog = activity.let {
                    TsInteractionDialog(it, adView)
                }
                dialog!!.show()
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMessage: String?) {
                callBack?.error()
                dismissDialog()
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) = Unit

            // A click closes the dialog without telling callBack.
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) = dismissDialog()

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                callBack?.close()
                dismissDialog()
            }
        })
    }

    /**
     * Reports nothing back: a missing view, a destroyed activity or an error simply leaves no
     * dialog showing.
     */
    fun showNewsInsertAd(activity: Activity?, adPosition: String?) {
        val params = OsAdRequestParams().apply {
            setActivity(activity).setAdPosition(adPosition)
        }
        AdManager2.getInstance().loadAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                val adView = model?.adView
                if (activity == null || adView == null || activity.isDestroyed) return
                
                try {
                    if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                // The two lines of text shown with the ad for news content.
                val tipView = TsAdTwoTipsView(activity).apply {
                    setContentFirst("即将为您呈现")
                    setContentSecond("精彩资讯内容")
                }
                dialog = TsInteractionDialog(activity, adView, tipView)
                dialog!!.show()
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMessage: String?) = dismissDialog()
            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) = Unit
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) = dismissDialog()
            override fun onAdClose(adCommModel: OsAdCommModel<*>?) = dismissDialog()
        })
    }

    /**
     * A missing ad view or a load error calls onExit so the caller can leave at once. An ad click
     * or close calls onKeepOn. A null or destroyed activity calls neither.
     */
    fun showExitTipAd(activity: Activity?, adPosition: String?, callback: TsAdExitTipView.ExitCallback?) {
        val params = OsAdRequestParams().apply {
            setActivity(activity).setAdPosition(adPosition)
        }
        AdManager2.getInstance().loadAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                val adView = model?.adView
                if (adView == null) {
                    callback?.onExit()
                    return
                }
                if (activity == null || activity.isDestroyed) return
                
                try {
                    if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The tip view's own buttons forward to the caller's callback and then close the
                // dialog, so either choice ends the ad.
                val tipView = TsAdExitTipView(activity, object : TsAdExitTipView.ExitCallback {
                    override fun onExit() {
                        callback?.onExit()
                        dismissDialog()
                    }

                    override fun onKeepOn() {
                        callback?.onKeepOn()
                        dismissDialog()
                    }
                })
                dialog = TsInteractionDialog(activity, adView, tipView)
                dialog!!.show()
            }

            // The dialog is dismissed before onExit runs, so the caller leaves with no ad dialog
            // still open.
            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMessage: String?) {
                dismissDialog()
                callback?.onExit()
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) = Unit
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                dismissDialog()
                callback?.onKeepOn()
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                dismissDialog()
                callback?.onKeepOn()
            }
        })
    }

    /**
     * 显示播报页面的插屏广告
     */
    fun showPlayInsertAd(activity: Activity?, type: Int, callBack: VoiceAdCallback?) {
        // The type picks the ad position and the second tip line. For example, TYPE_MONTH gives
        // "ly_weather_voice_play_insert1" with the 15-day forecast text. Any other type returns
        // before a load, and no callback fires.
        val adPosition: String
        val contentSecond: String
        
        if (type == TsVoiceViewModel.TYPE_DAY) {
            adPosition = "ly_weather_voice_play_insert"
            contentSecond = "今明天气预报"
        } else if (type == TsVoiceViewModel.TYPE_MONTH) {
            adPosition = "ly_weather_voice_play_insert1"
            contentSecond = "15日天气预报"
        } else {
            return
        }

        val params = OsAdRequestParams().apply {
            setActivity(activity).setAdPosition(adPosition)
        }
        AdManager2.getInstance().loadAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                callBack?.success()
                // Same order as the finish ad: success first, then error if the model has no view.
                val adView = model?.adView ?: return callBack?.error() ?: Unit
                if (activity == null || activity.isDestroyed) return
                
                try {
                    if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val tipView = TsAdTwoTipsView(activity).apply {
                    setContentFirst("即将为您播报")
                    setContentSecond(contentSecond)
                }
                dialog = TsInteractionDialog(activity, adView, tipView)
                dialog!!.show()
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMessage: String?) {
                callBack?.error()
                dismissDialog()
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) = dismissDialog()
            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                callBack?.close()
                dismissDialog()
            }
        })
    }

    fun showVoiceInsertAd(activity: Activity?, source: String?, callBack: VoiceAdCallback?) {
        val adPosition: String
        val contentSecond: String
        // The source label picks the position and tip text. For example, "每日预报" maps to
        // "ly_weather_voice_insert3" with the 15-day line. A null or unknown source returns with
        // no load and no callback.
        when (source) {
            "首页首屏" -> {
                adPosition = "ly_weather_voice_insert1"
                contentSecond = "今明天气预报"
            }
            "小时模块" -> {
                adPosition = "ly_weather_voice_insert2"
                contentSecond = "今明天气预报"
            }
            "每日预报" -> {
                adPosition = "ly_weather_voice_insert3"
                contentSecond = "15日天气预报"
            }
            else -> return
        }
        val params = OsAdRequestParams().apply {
            setActivity(activity).setAdPosition(adPosition)
        }
        AdManager2.getInstance().loadAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                callBack?.success()
                val adView = model?.adView ?: return callBack?.error() ?: Unit
                if (activity == null || activity.isDestroyed) return
                // A dialog left by any other show method is closed here too, since all of them
                // share the field.
                try {
                    if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val tipView = TsAdTwoTipsView(activity).apply {
                    setContentFirst("即将为您播报")
                    setContentSecond(contentSecond)
                }
                dialog = TsInteractionDialog(activity, adView, tipView)
                dialog!!.show()
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMessage: String?) {
                callBack?.error()
                dismissDialog()
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) = Unit
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) = dismissDialog()
            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                callBack?.close()
                dismissDialog()
            }
        })
    }

    /**
     * The reference is cleared after dismissal, so a dismissed dialog does not keep its activity
     * reachable.
     */
    private fun dismissDialog() {
        // Several listener events call this for one ad, so it may run again after the field is
        // already null; the checks make that repeat do nothing but clear the field.
        try {
            if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog = null
    }

    /**
     * The instance is created when the companion is first used, and obtain returns that same
     * object.
     */
    companion object {
        @JvmStatic
        val instance = WeatherVoiceAdManager()

        @JvmStatic
        fun obtain(): WeatherVoiceAdManager = instance
    }
}
