/*
 * Builds and shows a bottom dialog that asks whether the given permission is already on, and
 * returns it while it is showing. Each button calls the optional callback first and then dismisses
 * the dialog. Back-press and outside taps are turned off, so the dialog can only be closed through
 * these two buttons.
 */
package com.component.guide.permission.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.component.guide.permission.dialog.PBaseBottomDialog
import com.cyberia.sky.R

object PDialogHelper {

    fun showPermissionEnsureDialog(
            context: Context?,
            type: String,
            callback: DialogCallback?
    ): PBaseBottomDialog {
        // The context must not be null; the non-null assertion throws before any dialog exists.
        val dialog = PBaseBottomDialog(context!!, R.layout.p_dialog_permission_ensure)
        if (context is Activity) {
            dialog.setWindow(context.window)
        }
        dialog.findViewById<TextView>(R.id.tvText)?.text = "您已经开启【$type】权限了吗？"
        dialog.setOnClickListener(R.id.vConfirm) {
            callback?.onConfirm(dialog)
            dialog.dismiss()
        }
        dialog.setOnClickListener(R.id.vCancel) {
            callback?.onCancel(dialog)
            dialog.dismiss()
        }
        dialog.setCancel(false)
        dialog.setTouchOut(false)
        dialog.show()
        return dialog
    }

    interface DialogCallback {
        /**
         * 确定
         */
        fun onConfirm(dialog: Dialog?)

        /**
         * 取消
         */
        fun onCancel(dialog: Dialog?)
    }

}
