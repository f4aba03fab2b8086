package unnamed

import android.content.Intent

/** Checks an intent before it is started. */
object IntentHelper {
    @JvmStatic
    fun prepare(intent: Intent?): Intent = requireNotNull(intent) { "intent is null" }
}
