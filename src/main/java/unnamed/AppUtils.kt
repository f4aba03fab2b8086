package unnamed

import android.content.Intent

/** A toast of a message, and starting an activity from anywhere in the app. */
object AppUtils {
    @JvmStatic
    fun showToast(message: String?) {
        ToastUtils3.show(message)
    }

    @JvmStatic
    fun startActivity(intent: Intent) {
        IntentHelper.prepare(intent)
        ActivityStarter.startActivity(intent)
    }
}
