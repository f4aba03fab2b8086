package unnamed

import android.app.Activity
import android.content.Intent
import com.dallelor.main.modules.flash.LyFlashHotActivity

/**
 * The hot start: back in the foreground after the configured time, the hot splash shows over the
 * activity the user returns to; the extra `activity` names that page, so that the splash goes back to it
 * (or on to the main screen when it is the main screen).
 */
object HotStartHelper {
    @JvmStatic
    fun onHotStart(activity: Activity) {
        activity.startActivity(
            Intent(activity, LyFlashHotActivity::class.java).putExtra("activity", activity.javaClass.simpleName)
        )
    }
}
