/*
 * Adapts ad callbacks for a full-screen popup whose click leads to the redeem page. The caller's
 * suspended continuation resumes with true on a click or close and with false on an error.
 * onAdSuccess fills the Ref holder shared with the caller, and onAdClicked and onAdClose read it,
 * so they can only dismiss a dialog after a success has set it.
 */
package com.dallelor.weather.helper.ad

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

internal class Huafei99PopupAdListener(
    private val dialog: Ref.ObjectRef<TsFullInteractionDialogLife>,
    private val helper: LyHomeHuafeiHelper,
    private val block: CancellableContinuation<Boolean>,
) : AdListener {
    override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
        // Guarding on isActive keeps a close that follows a click from resuming the same
        // continuation a second time.
        if (block.isActive) {
            block.resume(true)
        }
        // If no ad view was ever shown, element is null and this dismiss does nothing.
        dialog.element?.dismiss()
        helper.userService?.openRedeemPage(helper.mActivity)
        LyStatisticHelper.huaFeiEntryClick("9.9\u5f39\u7a97", "\u7acb\u5373\u9886\u53d6")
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

        LyStatisticHelper.huaFeiEntryClick("9.9\u5f39\u7a97", "\u5173\u95ed")
    }

    override fun onAdError(
        adCommModel: OsAdCommModel<*>?,
        errorCode: Int,
        errorMsg: String?
    ) {
        if (block.isActive) {
            // Reporting false lets the awaiting caller treat the popup as not shown.
            block.resume(false)
        }
    }

    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
        // In this variant the show statistic is sent on exposure rather than in onAdSuccess.
        LyStatisticHelper.huaFeiEntryShow("9.9\u5f39\u7a97")
    }

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        model?.apply {
            // A model without an adView shows nothing and leaves the continuation pending.
            adView?.also { msg ->
                dialog.element =
                    TsFullInteractionDialogLife(helper.mActivity, msg)
                dialog.element?.show()
                AnimationUtil.startDialogEnterAnimation(helper.mActivity, msg)
            }
        }
    }
}
