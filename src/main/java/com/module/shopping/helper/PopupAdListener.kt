/*
 * Shows a full-screen promotional ad dialog and reports its outcome to a suspended coroutine.
 * onAdSuccess builds the dialog and stores it in the shared dialogRef, so later callbacks can
 * dismiss it. A click or a close resumes the coroutine with true, and an error resumes it with
 * false. Each resume is guarded by isActive, so only the first outcome is delivered and later or
 * cancelled ones are dropped.
 */
package com.module.shopping.helper

import android.view.View
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyShoppingStatisticHelper
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import unnamed.AdCloseReporter
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AnimationUtil
import kotlinx.coroutines.CancellableContinuation

/** 弹窗广告监听 */
internal class PopupAdListener(
    private val dialogRef: Ref.ObjectRef<TsFullInteractionDialogLife?>,
    private val helper: LyHomeDialogHelper,
    private val continuation: CancellableContinuation<Boolean>
) : AdListener {
    override fun onAdClicked(model: OsAdCommModel<*>?) {
        LyShoppingStatisticHelper.goodsEntryPopupClick("活动宣传弹窗", "活动宣传——点击进入", "")
        dialogRef.element?.takeIf { it.isShowing() }?.dismiss()
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        LyShoppingStatisticHelper.goodsEntryPopupClick("活动宣传弹窗", "活动宣传——点击关闭", "")
        // With a model, closing is handed to AdCloseReporter along with the close code for its ad
        // position; without one, the dialog is dismissed directly.
        if (model != null) {
            val positionType = AdManager2.getInstance().getCloseCode(model.adPosition)
            AdCloseReporter.handleClose(dialogRef.element, helper.activity, positionType)
        } else {
            dialogRef.element?.takeIf { it.isShowing() }?.dismiss()
        }
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAdError(model: OsAdCommModel<*>?, code: Int, message: String?) {
        // The coroutine is resumed before the dismiss here, but the value it receives is the same
        // either way.
        if (continuation.isActive) continuation.resume(false)
        dialogRef.element?.takeIf { it.isShowing() }?.dismiss()
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {}

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        // Without an ad view nothing is shown, and the coroutine stays suspended until another
        // callback arrives.
        val adView: View = model?.adView ?: return
        val dialog = TsFullInteractionDialogLife(helper.activity, adView)
        dialogRef.element = dialog
        dialog.show()
        AnimationUtil.startDialogEnterAnimation(helper.activity, adView)
        LyShoppingStatisticHelper.goodsEntryPopupShow("活动宣传弹窗")
    }
}
