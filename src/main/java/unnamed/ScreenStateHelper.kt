package unnamed

import android.app.KeyguardManager
import android.content.Context

/** Whether the screen is locked: reminders then show full-screen over the lock screen, otherwise as a floating page. */
object ScreenStateHelper {
    @JvmStatic
    fun isScreenLocked(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
}
