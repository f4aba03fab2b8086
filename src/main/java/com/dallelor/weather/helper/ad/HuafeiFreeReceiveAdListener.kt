/*
 * Handles callbacks for the rewarded free-receive popup started by HuafeiFreeReceiveRunnable. A
 * click shows a toast at once, then a background coroutine asks the helper to claim the reward. A
 * successful claim runs the reward handler, resumes the caller with true and dismisses the dialog.
 * Close resumes true and error resumes false, and onAdSuccess stores the dialog in the shared Ref
 * so these later callbacks can reach it.
 */
package com.dallelor.weather.helper.ad

import android.util.Log
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import unnamed.AdCloseReporter
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AnimationUtil
import unnamed.AppScope
import unnamed.CoroutineDispatchers
import unnamed.HuafeiRewardHandler
import unnamed.ToastManager
import unnamed.launch

/**
 * Rewarded variant: a click does not finish the popup by itself. It resumes true only when
 * helper.requestFreeVideo() returns true.
 */
internal class HuafeiFreeReceiveAdListener(
    private val dialog: Ref.ObjectRef<TsFullInteractionDialogLife>,
    private val helper: LyHomeHuafeiHelper,
    private val block: CancellableContinuation<Boolean>,
) : AdListener {

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        // The toast is shown before the claim finishes, so it appears even if the claim later
        // fails.
        ToastManager.getInstance().show(helper.mActivity, R.mipmap.ts_icon_toast_huafei_get)
        // Claim the reward in the background; only a successful claim finishes the popup
        launch(AppScope.instance, CoroutineDispatchers.getScope()) {
            // On false nothing happens here: the dialog stays open and the continuation stays
            // suspended until a close or error callback resumes it.
            if (helper.requestFreeVideo()) {
                HuafeiRewardHandler.getInstance().handle(helper.mActivity)
                // The popup may have been closed while the claim ran, and in that case this check
                // skips a second resume.
                if (block.isActive) {
                    block.resume(true)
                }
                dialog.element?.dismiss()
            }
        }
        // The click statistic is sent right after launching, without waiting for the claim result.
        LyStatisticHelper.huaFeiEntryClick(
            "\u8bdd\u8d39\u52382.3\u5f39\u7a97\uff08\u6fc0\u52b1\u89c6\u9891\uff09",
            "\u770b\u5e7f\u544a\u9886\u53d6\u5956\u52b1"
        )
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        // A close during a pending claim resumes true here, so the coroutine's later resume is
        // skipped by its own isActive check.
        if (block.isActive) {
            block.resume(true)
        }
        // With a model the close is handed to the reporter, otherwise the dialog is just dismissed
        model?.apply {
            val closeCallback = AdManager2.getInstance().getCloseCode(adPosition)
            AdCloseReporter.report(dialog.element, helper.mActivity, closeCallback)
        } ?: dialog.element?.dismiss()
    }

    override fun onAdError(
        model: OsAdCommModel<*>?,
        errorCode: Int,
        errorMsg: String?
    ) {
        if (block.isActive) {
            // An error resumes false so the caller stops waiting.
            block.resume(false)
        }
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        // Exposure is both logged and reported as a show statistic.
        Log.e("TsHomeHuafeiHelper", "onAdExposed: ${model?.adPosition}")
        LyStatisticHelper.huaFeiEntryShow("\u8bdd\u8d39\u52382.3\u5f39\u7a97\uff08\u6fc0\u52b1\u89c6\u9891\uff09")
    }

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        model?.apply {
            // A missing adView means no dialog is created, and the click path then has nothing to
            // dismiss.
            adView?.also { msg ->
                dialog.element =
                    TsFullInteractionDialogLife(helper.mActivity, msg)
                dialog.element?.show()
                AnimationUtil.startDialogEnterAnimation(helper.mActivity, msg)
            }
        }
    }
}
