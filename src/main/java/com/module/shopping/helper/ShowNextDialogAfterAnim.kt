/*
 * Shows the nonmember or member goods dialog that matches showDialogType and waits for its result,
 * then dismisses the dialog. If the result asks for it, a retain dialog follows at the last shown
 * position. block resumes with true in every case.
 */
package com.module.shopping.helper

import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.CancellableContinuation

suspend fun showNextDialogAfterAnim(
    helper: LyHomeDialogHelper,
    dialog: TsBaseCenterDialogLife,
    pojos: List<CommodityBean>,
    showDialogType: Int,
    block: CancellableContinuation<Boolean>
) {
    val dialogResult = when (showDialogType) {
        helper.dialogType -> {
            helper.showGoodsNonmemberDialog(dialog, pojos)
        }

        helper.memberDialogType -> {
            helper.showGoodsMemberDialog(dialog, pojos)
        }

        else -> {
            // An unmatched type skips the retain dialog, but the dialog is still dismissed.
            null
        }
    }
    dialog.dismiss()

    if (dialogResult != null && dialogResult.needShowRetainDialog()) {
        helper.showDetainDialog(pojos, dialogResult.lastShowPosition)
    }
    if (block.isActive) {
        block.resumeWith(Result.success(true))
    }
}
