package unnamed

import android.widget.Toast

/**
 * Shows a toast; a failure to show it (e.g. the window token is gone) never reaches the caller.
 */
object ToastCompat {
    @JvmStatic
    fun show(toast: Toast?) {
        try {
            toast?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
