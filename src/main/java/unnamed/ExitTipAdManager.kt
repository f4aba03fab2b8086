/*
 * Loads an exit ad for a position and, on success, shows it in an interaction dialog next to an
 * exit or keep-browsing view. showExitAd finishes the activity itself and logs the button taps.
 * showExitAdWithTip passes each outcome to a caller's callback instead. Both methods share one
 * static dialog field. A successful load closes any earlier dialog before it stores the new one.
 * Every close path goes through dismissDialog, which always clears that field.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.adtipviews.TsAdExitTipView
import com.comm.widget.dialog.TsInteractionDialog
import com.component.statistic.base.LyStatistic
import com.component.statistic.bean.LyEventBean
import com.module.video.widget.LyVideoAdTipExitView
import kotlin.jvm.JvmStatic

class ExitTipAdManager {

    companion object {
        /**
         * Only one dialog is tracked across both entry points, so a newer ad replaces the
         * reference to an older one.
         */
        private var dialog: TsInteractionDialog? = null

        @JvmStatic
        fun showExitAd(activity: Activity?, adPosition: String?) {
            val params = OsAdRequestParams()
            params.setActivity(activity)
            params.setAdPosition(adPosition)
            // If getInstance() returns null, no ad is requested and the activity stays open.
            AdLoader.getInstance()?.loadAd(params, object : AdListener {

                override fun onAdClicked(model: OsAdCommModel<*>?) {
                    dismissDialog()
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    dismissDialog()
                }

                override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
                    dismissDialog()
                    // A load error closes any dialog and finishes the activity, so the user leaves
                    // without seeing a tip.
                    activity?.finish()
                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {
                    Logger.log("onAdExposed")
                }

                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    val adView = model?.adView
                    try {
                        // Closes a dialog left from an earlier load; a failure while dismissing is
                        // printed and ignored.
                        if (dialog != null && dialog?.isShowing == true) {
                            dialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // With no ad view there is nothing to show, so the page exits at once.
                    if (adView == null) {
                        activity?.finish()
                        return
                    }
                    // A null activity means no dialog is shown and nothing is finished.
                    if (activity != null) {
                        val exitView = LyVideoAdTipExitView(
                            activity,
                            object : LyVideoAdTipExitView.ExitTipListener {
                                override fun onExitClick() {
                                    // Logs the tap with the label "确认退出", finishes the activity,
                                    // then closes the dialog.
                                    trackExitClick("确认退出")
                                    activity?.finish()
                                    dismissDialog()
                                }

                                override fun onKeepOnClick() {
                                    // Logs the tap with the label "继续浏览" and closes only the
                                    // dialog, so the page stays open.
                                    trackExitClick("继续浏览")
                                    dismissDialog()
                                }

                            }
                        )
                        dialog = TsInteractionDialog(
                            activity, adView,
                            exitView
                        )
                        dialog?.show()
                    }
                }
            })
        }

        /**
         * The field is set to null even when dismiss throws, so later calls see no dialog.
         */
        private fun dismissDialog() {
            try {
                if (dialog != null && dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog = null
        }

        private fun trackExitClick(content: String?) {
            val bean = LyEventBean().apply {
                eventCode = "insert_click"
                pageId = "video_page"
                elementContent = "退出列表页时"
                // The string template turns a null content into the text "null".
                clickContent = "$content"
            }
            LyStatistic.onClick(bean)
        }

        /**
         * 展示退出提示广告弹窗
         * @param activity 宿主 Activity
         * @param adPosition 广告位 ID
         * @param callback 用户交互回调
         */
        fun showExitAdWithTip(
            activity: Activity?,
            adPosition: String?,
            callback: TsAdExitTipView.ExitCallback?
        ) {
            val params = OsAdRequestParams()
            params.setActivity(activity).setAdPosition(adPosition)

            // Unlike showExitAd, this calls getInstance() without a null check.
            AdLoader.getInstance().loadAd(params, object : AdListener {

                override fun onAdClicked(model: OsAdCommModel<*>?) {
                    // Both a click on the ad and closing the ad count as the user choosing to
                    // stay.
                    dismissDialog()
                    // 广告点击后直接认为用户选择为主动保留页面
                    callback?.onKeepOn()
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    dismissDialog()
                    callback?.onKeepOn()
                }

                override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
                    dismissDialog()
                    // 加载失败直接退出页面
                    callback?.onExit()
                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {
                }

                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    val adView = model?.adView
                    // A missing ad view is reported as onExit, and no dialog is shown.
                    if (adView == null) {
                        callback?.onExit()
                        return
                    }

                    // A null or destroyed activity returns here without calling back, so the
                    // caller receives neither onExit nor onKeepOn.
                    if (activity == null || activity.isDestroyed) return

                    try {
                        // 关闭之前的弹窗实例（如有）
                        if (dialog != null && dialog?.isShowing == true) {
                            dialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val exitView = TsAdExitTipView(
                        activity,
                        object : TsAdExitTipView.ExitCallback {
                            override fun onExit() {
                                // The caller's callback runs before the dialog is dismissed and
                                // the shared field cleared.
                                callback?.onExit()
                                dismissDialog()
                            }

                            override fun onKeepOn() {
                                callback?.onKeepOn()
                                dismissDialog()
                            }
                        }
                    )

                    // 显示广告与操作视图的交互弹窗
                    dialog = TsInteractionDialog(activity, adView, exitView).also {
                        it.show()
                    }
                }
            })
        }
    }
}
