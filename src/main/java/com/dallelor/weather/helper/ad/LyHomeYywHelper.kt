/*
 * Waits a per-position delay, requests an ad for the home popup, shows it in a full-screen
 * interaction dialog and reports the outcome to the callback. launchHomeDialog runs on the main
 * dispatcher, sleeps, then suspends in requestHomeAd until the ad listener resumes it: false on a
 * load error, true on a click or close. The listener keeps the dialog it creates so it can dismiss
 * it on any of those three events.
 */
package com.dallelor.weather.helper.ad

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import androidx.fragment.app.FragmentActivity

import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.ads.lib.view.yyw.OsYywView
import com.comm.widget.dialog.TsFullInteractionDialog
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LySelfAdStatisticHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AnimationUtil
import unnamed.DismissCallback
import unnamed.HomeDialogResultCallback

class LyHomeYywHelper(val mActivity: FragmentActivity, val position: String,
    val elementContent: String, val mCallback: HomeDialogResultCallback) {
    private fun getDelayMillis(position: String): Long {
        // Delay configured for the ad position, in seconds
        val configModel = AdManager2.instance.configFor(position)
        // Converts the configured seconds to milliseconds, e.g. a dst of 1.5 gives 1500; a
        // position with no config gets no delay.
        return if (configModel != null) (configModel.dst!! * 1000).toLong() else 0L
    }

    /**
     * The returned Job lets the caller cancel; cancelling during the delay or the ad wait means
     * the callback is not called.
     */
    fun launchHomeDialog(): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            delay(getDelayMillis(position))
            if (requestHomeAd()) {
                mCallback.onResult(true)
            } else {
                mCallback.onResult(false)
            }
        }
    }

    /**
     * Only onAdError, onAdClicked and onAdClose resume this; onAdSuccess does not, so after
     * showing, the coroutine keeps waiting for the user to click or close.
     */
    private suspend fun requestHomeAd(): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
        // Start loading ad
        val params = OsAdRequestParams()
        params.setActivity(mActivity).setAdPosition(position)
        AdManager2.instance.requestAd(params, object : AdListener {
            // Held on the listener so the error, click and close callbacks can dismiss the dialog
            // they did not create.
            var dialog: TsFullInteractionDialog? = null

            override fun onAdSuccess(ad: OsAdCommModel<*>?) {
                // Handle ad loading success
                if (ad == null) {
                    // A null ad shows nothing, reports nothing and leaves the coroutine suspended.
                    return
                }
                val adView = ad.adView
                // With no ad view no dialog is shown, yet the show event below is still reported.
                if (adView != null) {
                    dialog = TsFullInteractionDialogLife(mActivity, adView)
                    dialog?.setDismissCallback(object : DismissCallback {
                        override fun dismiss() {
                            // Only an OsYywView is destroyed when the dialog closes.
                            if (adView is OsYywView) {
                                adView.onDestroy()
                            }
                        }
                    })
                    dialog?.show()
                    AnimationUtil.startDialogEnterAnimation(mActivity, adView)
                }
                // Report ad display event
                LySelfAdStatisticHelper.homeSelfadPopupShow(elementContent)
            }

            override fun onAdError(ad: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                // Handle ad loading failure
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
                // The isActive check prevents a second resume when several callbacks fire or the
                // Job was cancelled.
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }

            override fun onAdClicked(ad: OsAdCommModel<*>?) {
                // Report ad click statistics
                LySelfAdStatisticHelper.homeSelfadPopupClick(elementContent, "点击进入")
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }

            override fun onAdExposed(ad: OsAdCommModel<*>?) {}

            override fun onAdClose(ad: OsAdCommModel<*>?) {
                // Report close event
                LySelfAdStatisticHelper.homeSelfadPopupClick(elementContent, "点击关闭")
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
        })
    }
}
