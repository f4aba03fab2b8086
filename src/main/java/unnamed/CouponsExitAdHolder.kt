/*
 * Drives an exit prompt built from ads. showExitAd loads the ly_apply_back_huafei ad and, on
 * success, shows its view with an exit tip inside a LyFullInteractionDialogCoupons dialog.
 * Choosing to leave reports onExit. Choosing to accept dismisses the dialog, shows a toast and
 * loads the ly_apply_back_huafei_video ad, which opens the user page only if a reward arrived
 * before it closed. The dialog, activity and callback live in the companion object, so a new
 * showExitAd call replaces the ones that earlier listeners read.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.main.helper.LyFullInteractionDialogCoupons
import com.dallelor.main.main.view.LyCouponsAdTipExitView
import com.service.user.UserService

class CouponsExitAdHolder {
    companion object ExitAdManager {
        /**
         * Shared by every listener below; each showExitAd call overwrites activity and callback.
         */
        var coupons: LyFullInteractionDialogCoupons? = null
        var activity: FragmentActivity? = null
        var callback: ExitAdCallback? = null

        /**
         * Dismisses the dialog only if it is showing. Any exception is printed and swallowed, so
         * callers carry on to their callbacks.
         */
        private fun dismissDialog() {
            try {
                if (coupons?.isShowing == true) {
                    coupons?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showExitAd(activity: FragmentActivity, callback: ExitAdCallback) {
            CouponsExitAdHolder.activity = activity
            CouponsExitAdHolder.callback = callback

            val params = OsAdRequestParams()
            params.setActivity(activity).setAdPosition("ly_apply_back_huafei")

            AdManager.getInstance().loadAd(params, object : AdListener {
                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    dismissDialog()
                }

                // Here callback is the showExitAd parameter, not the stored property; a failed
                // load reports onCancel.
                override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                    dismissDialog()
                    callback?.onCancel();
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                    LyStatisticHelper.huaFeiEntryShow("退出弹窗")
                }

                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    // Checks the stored activity, which may belong to a newer showExitAd call.
                    if (CouponsExitAdHolder.activity == null || CouponsExitAdHolder.activity?.isDestroyed == true) {
                        return
                    }
                    // Without an ad view nothing is shown and no callback fires.
                    val adView = model?.adView ?: return

                    // Closes a dialog left by an earlier call; if that dismiss throws, the flow
                    // ends as onExit.
                    try {
                        if (CouponsExitAdHolder.coupons?.isShowing == true) {
                            CouponsExitAdHolder.coupons?.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dismissDialog()
                        callback?.onExit()
                        return
                    }

                    val view = LyCouponsAdTipExitView(
                        CouponsExitAdHolder.activity!!,
                        object : LyCouponsAdTipExitView.ExitCallback {
                            // Leaving maps to onExit, not onCancel.
                            override fun onCancel() {
                                dismissDialog()
                                callback?.onExit()
                                LyStatisticHelper.huaFeiEntryClick("退出弹窗", "狠心退出")
                            }

                            // No exit callback is made here; the user stays unless the video ad
                            // fails to load.
                            override fun onConfirm() {
                                LyStatisticHelper.huaFeiEntryClick("退出弹窗", "开心收下")
                                dismissDialog()
                                ToastManager.getInstance().showToast(CouponsExitAdHolder.activity,
                                    R.mipmap.ts_icon_toast_huafei_get)
                                showVideoAd()
                            }
                        })

                    CouponsExitAdHolder.coupons =
                        LyFullInteractionDialogCoupons(CouponsExitAdHolder.activity!!,
                            adView,
                            view)
                    CouponsExitAdHolder.coupons?.show()

                }

                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}
            })
        }


        private fun showVideoAd() {
            val params = OsAdRequestParams()
            params.setActivity(activity).setAdPosition("ly_apply_back_huafei_video")

            AdManager.getInstance().loadAd(params, object : AdListener {
                // Set by onAdRewarded and read on close; a close without a reward opens nothing
                // and calls no callback.
                var rewarded = false

                override fun onAdRewarded(model: OsAdCommModel<*>?) {
                    rewarded = true
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    if (rewarded) {
                        openUserPage()
                    }
                }

                // Only this path uses the stored callback property.
                override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                    callback?.onExit()
                }

                override fun onAdClicked(model: OsAdCommModel<*>?) {}

                override fun onAdExposed(model: OsAdCommModel<*>?) {}

                override fun onAdSuccess(model: OsAdCommModel<*>?) {}
            })
        }

        private fun openUserPage() {
            // Uses the activity stored by the latest showExitAd call.
            ServiceLocator.getInstance().getService(UserService::class.java).showPrivacyPolicy(activity)
        }

        interface ExitAdCallback {
            fun onExit()
            fun onCancel()
        }
    }
}
