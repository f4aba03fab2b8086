package unnamed

import android.app.Activity
import android.view.WindowManager

/** Common window set-up of a page: keeps the soft keyboard from covering the web content. */
object ActivityHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
