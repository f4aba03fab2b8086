package unnamed

import android.app.Activity
import android.app.Dialog

/**
 * Closes a dialog of an activity that leaves the screen.
 */
object ActivityDialogHelper {
    @JvmStatic
    fun dismiss(activity: Activity?, dialog: Dialog?) {
        if (dialog != null && dialog.isShowing && activity != null && !activity.isDestroyed) {
            dialog.dismiss()
        }
    }
}
