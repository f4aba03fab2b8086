/*
 * Runs the same popup flow, set by a statistic title and a CommodityBean. A click resumes the
 * awaiting coroutine with true, dismisses the dialog and opens the commodity detail for bean. A
 * close resumes true and an error resumes false. Both title and bean may be null and are passed
 * unchanged to the statistics helper and the user service, while only onAdSuccess writes the
 * dialog Ref.
 */
package com.dallelor.weather.helper.ad

import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyStatisticHelper
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import unnamed.AdCloseReporter
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AnimationUtil

internal class HuafeiCommodityPopupAdListener(
    private val dialog: Ref.ObjectRef<TsFullInteractionDialogLife>,
    private val helper: LyHomeHuafeiHelper,
    private val title: String?,
    private val block: CancellableContinuation<Boolean>,
    private val bean: CommodityBean?,
) : AdListener {

    override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
        // Only the first terminal callback resumes the continuation; later ones find it inactive
        // and skip the resume.
        if (block.isActive) {
            block.resume(true)
        }
        dialog.element?.dismiss()
        // bean is forwarded as given, including null.
        helper.userService?.openCommodityDetail(helper.mActivity, bean)
        LyStatisticHelper.huaFeiEntryClick(title, "\u7acb\u5373\u9886\u53d6")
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

        // The close statistic is sent on every close, whether or not a model was supplied.
        LyStatisticHelper.huaFeiEntryClick(title, "\u5173\u95ed")
    }

    override fun onAdError(
        adCommModel: OsAdCommModel<*>?,
        errorCode: Int,
        errorMsg: String?
    ) {
        if (block.isActive) {
            // A load failure resumes false, and no dialog is involved.
            block.resume(false)
        }
    }

    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
        // The exposure statistic uses the same title as the click and close statistics.
        LyStatisticHelper.huaFeiEntryShow(title)
    }

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        model?.apply {
            // Without an adView no dialog is built, and the continuation waits for a close or
            // error.
            adView?.also { msg ->
                dialog.element =
                    TsFullInteractionDialogLife(helper.mActivity, msg)
                dialog.element?.show()
                AnimationUtil.startDialogEnterAnimation(helper.mActivity, msg)
            }
        }
    }
}
