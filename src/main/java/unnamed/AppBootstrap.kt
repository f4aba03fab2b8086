package unnamed

import android.os.SystemClock

/**
 * The very first step of the process, when the Application class loads: notes the start time
 * that the start timings (TimeLogger) count from.
 */
object AppBootstrap {
    @JvmStatic
    var startUptime: Long = 0
        private set

    @JvmStatic
    fun init() {
        if (startUptime == 0L) {
            startUptime = SystemClock.uptimeMillis()
        }
    }
}
