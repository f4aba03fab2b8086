/*
 * At most one dialog is held at a time. Each show releases the previous dialog, builds a centered
 * dialog from a layout, wires the confirm button, an optional cancel button and dismissal to the
 * callback, and then shows it. release() dismisses the held dialog and forgets it.
 */
package unnamed

import android.app.Activity
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.cyberia.sky.R

/** The top-up page's dialogs: the retain dialog on leaving and the recharge-success dialog. */
class PayDialogHelper(private val activity: Activity) {

    interface PayDialogCallback {
        fun onCancel()
        fun onConfirm()
        fun onDismiss()
    }

    private var dialog: TsBaseCenterDialogLife? = null

    fun showRetainDialog(callback: PayDialogCallback) =
        show(R.layout.ly_dialog_pay_center_retain, callback, R.id.pay_retain_confirm, R.id.pay_retain_cancel)

    fun showRechargeSuccessDialog(callback: PayDialogCallback) =
        show(R.layout.ly_dialog_pay_center_success, callback, R.id.pay_success_confirm, 0)

    private fun show(layout: Int, callback: PayDialogCallback, confirmId: Int, cancelId: Int) {
        // Releasing first keeps a second show from leaving the earlier dialog open with no
        // reference to it.
        release()
        val life = TsBaseCenterDialogLife(activity, layout)
        // Each tap dismisses the dialog before the callback runs.
        life.setOnClickListener(confirmId) { life.dismiss(); callback.onConfirm() }
        // A cancelId of 0 means there is no cancel button, as in the success dialog, so onCancel
        // never comes from that dialog.
        if (cancelId != 0) life.setOnClickListener(cancelId) { life.dismiss(); callback.onCancel() }
        life.setOnDismissListener { callback.onDismiss() }
        dialog = life
        life.show()
    }

    fun release() {
        dialog?.dismiss()
        dialog = null
    }
}
