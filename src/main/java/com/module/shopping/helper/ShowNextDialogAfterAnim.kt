package com.module.shopping.helper

import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.CancellableContinuation

/**
 * Shows the goods dialog matching showDialogType and waits for its result. Then it dismisses the
 * dialog, shows the retain dialog if needed, and resumes block with true.
 */
suspend fun showNextDialogAfterAnim(
    helper: LyHomeDialogHelper,
    dialog: TsBaseCenterDialogLife,
    pojos: List<CommodityBean>,
    showDialogType: Int,
    block: CancellableContinuation<Boolean>
) {
    val dialogResult = when (showDialogType) {
        helper.dialogType -> {
            val result =
                helper.showGoodsNonmemberDialog(dialog, pojos)
            result
        }

        helper.memberDialogType -> {
            val result = helper.showGoodsMemberDialog(dialog, pojos)
            result
        }

        else -> {
            // An unknown type shows nothing, but the dialog is still dismissed and block still
            // resumed.
            null
        }
    }
    dialog.dismiss()

    if (dialogResult != null && dialogResult.needShowRetainDialog()) {
        helper.showDetainDialog(pojos, dialogResult.lastShowPosition)
    }
    if (block.isActive) {
        val result = true
        block.resumeWith(Result.success(result))
    }
}
