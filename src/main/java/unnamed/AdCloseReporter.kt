package unnamed

import android.app.Activity
import android.app.Dialog

/**
 * Ends the dialog that holds an ad when that ad closes. The code is the position's close style
 * (closeClickType: 0 jump only, 1 close button, 2 anywhere); every style ends the dialog, as long
 * as its activity is still alive.
 */
object AdCloseReporter {
    @JvmStatic
    fun handleClose(dialog: Dialog?, activity: Activity?, closeCode: Int) {
        if (dialog == null || !dialog.isShowing) return
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        dialog.dismiss()
    }

    @JvmStatic
    fun report(dialog: Dialog?, activity: Activity?, closeCode: Int) {
        handleClose(dialog, activity, closeCode)
    }
}
