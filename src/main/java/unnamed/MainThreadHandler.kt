package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs runnables later on the main thread, and takes back those not yet run.
 */
object MainThreadHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
