package unnamed

import android.os.SystemClock

/**
 * Measures named spans of the start: startTiming(name) ... endTiming(name) logs the time between.
 */
object TimeLogger {
    private val starts = HashMap<String, Long>()

    @JvmStatic
    fun startTiming(name: String) {
        synchronized(starts) { starts[name] = SystemClock.uptimeMillis() }
    }

    @JvmStatic
    fun endTiming(name: String) {
        val start = synchronized(starts) { starts.remove(name) } ?: return
        Logger.i("TimeLogger", name + ": " + (SystemClock.uptimeMillis() - start) + " ms")
    }
}
