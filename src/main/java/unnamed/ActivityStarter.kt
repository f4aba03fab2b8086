package unnamed

import android.app.Activity
import android.content.Intent

/** Starts an activity from the app context (a new task when that context is no activity). */
object ActivityStarter {
    @JvmStatic
    fun startActivity(intent: Intent) {
        val context = ServiceLocator.getInstance().context
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
