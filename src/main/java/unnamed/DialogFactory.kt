package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.comm.widget.dialog.TsBaseCenterDialog
import com.cyberia.sky.R

/**
 * The dialogs of a location request: "locating" while it runs, and the failure dialog with retry
 * (or, without network, the way to the settings) and cancel.
 */
object DialogFactory {

    /** Shown until the caller dismisses it; the user cannot close it. */
    @JvmStatic
    fun showLocatingDialog(context: Context): Dialog {
        val dialog = TsBaseCenterDialog(context, R.layout.ly_dialog_location_loading)
        dialog.setStandardWidth(false)
        dialog.setTouchOut(false)
        dialog.setCancel(false)
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun showLocationErrorDialog(context: Context, listener: LocationDialogListener?): Dialog {
        val dialog = TsBaseCenterDialog(context, R.layout.ly_dialog_location_error)
        if (context is Activity) {
            dialog.setWindow(context.window)
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            dialog.setText(R.id.text_tips, context.getString(R.string.location_error_tips))
            dialog.setText(R.id.yes, context.getString(R.string.location_retry_tips))
            dialog.setOnClickListener(R.id.yes) {
                dialog.dismiss()
                listener?.onRetry()
            }
        } else {
            dialog.setText(R.id.text_tips, context.getString(R.string.location_error_network_tips))
            dialog.setText(R.id.yes, context.getString(R.string.location_opensetting_tips))
            dialog.setOnClickListener(R.id.yes) {
                dialog.dismiss()
                listener?.onSettings()
            }
        }
        dialog.setOnClickListener(R.id.no) {
            dialog.dismiss()
            listener?.clickCancel()
        }
        dialog.show()
        return dialog
    }
}
