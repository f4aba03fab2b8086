/*
 * Turns the ad SDK callbacks for one full-screen interaction popup into the result of a suspended
 * coroutine. The caller's continuation resumes with true once the popup is clicked or closed, and
 * with false when loading fails. onAdSuccess builds the dialog from the ad view and stores it in
 * the shared Ref holder. The click and close handlers later read that holder to dismiss or report
 * the dialog, and a click also opens a web page through the helper's user service.
 */
package com.dallelor.weather.helper.ad

import android.util.Log
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyStatisticHelper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import unnamed.AdCloseReporter
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AnimationUtil

internal class Huafei199PopupAdListener(
    private val dialog: Ref.ObjectRef<TsFullInteractionDialogLife>,
    private val helper: LyHomeHuafeiHelper,
    private val block: CancellableContinuation<Boolean>,
) : AdListener {
    override fun onAdClicked(model: OsAdCommModel<*>?) {
        // The isActive check stops a second terminal callback, such as a close after a click, from
        // resuming the continuation twice, which would throw.
        if (block.isActive) {
            block.resume(true)
        }
        // element stays null if onAdSuccess never ran, so the safe call makes this dismiss do
        // nothing in that case.
        dialog.element?.dismiss()
        helper.userService?.openWebPage(helper.mActivity, "19.9\u5f39\u7a97")
        LyStatisticHelper.huaFeiEntryClick("19.9\u5f39\u7a97", "\u7acb\u5373\u9886\u53d6")
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        if (block.isActive) {
            block.resume(true)
        }
        // With a model the close is handed to the reporter, otherwise the dialog is just dismissed
        model?.apply {
            val closeCallback = AdManager2.getInstance().getCloseCode(adPosition)
            AdCloseReporter.report(dialog.element, helper.mActivity, closeCallback)
        } ?: dialog.element?.dismiss()
        LyStatisticHelper.huaFeiEntryClick("19.9\u5f39\u7a97", "\u5173\u95ed")
    }

    override fun onAdError(
        model: OsAdCommModel<*>?,
        errorCode: Int,
        errorMsg: String?
    ) {
        // Resuming false tells the awaiting caller that no popup result was reached.
        if (block.isActive) {
            block.resume(false)
        }
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        // Here exposure is only logged; the show statistic for this popup is sent from onAdSuccess
        // instead.
        Log.e("TsHomeHuafeiHelper", "onAdExposed: ${model?.adPosition}")
    }

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        // A dialog is created only when both the model and its adView are non-null. Otherwise
        // nothing is shown and the continuation stays suspended until a close or error callback
        // resumes it.
        model?.apply {
            adView?.also { msg ->
                dialog.element =
                    TsFullInteractionDialogLife(helper.mActivity, msg)
                dialog.element?.show()
                AnimationUtil.startDialogEnterAnimation(helper.mActivity, msg)
                LyStatisticHelper.huaFeiEntryShow("19.9\u5f39\u7a97")
            }
        }
    }
}
