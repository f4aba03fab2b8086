package unnamed

import android.app.Activity

/**
 * Ends the app from the main screen: every open activity finishes, the main screen last.
 */
object AppExitHelper {
    @JvmStatic
    fun finishApp(activity: Activity) {
        ActivityStack.finishAll()
        activity.finish()
    }
}
