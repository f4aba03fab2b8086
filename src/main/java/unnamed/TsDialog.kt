package unnamed

import android.app.Activity
import android.app.Dialog

/** Closes an ad's dialog when its ad closes, by the ad's close code (see AdCloseReporter). */
object TsDialog {
    @JvmStatic
    fun tryCloseDialog(dialog: Dialog?, activity: Activity?, closeCode: Int) {
        AdCloseReporter.handleClose(dialog, activity, closeCode)
    }
}
