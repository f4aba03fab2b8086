package unnamed

import android.os.SystemClock

/** Lets one desktop-widget click through at a time: a second click within a second of the last is held back. */
object LaunchGuard {
    private const val INTERVAL_MS = 1000L
    private var lastPass = 0L

    @JvmStatic
    fun isBlocked(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastPass != 0L && now - lastPass < INTERVAL_MS) {
            return true
        }
        lastPass = now
        return false
    }
}
