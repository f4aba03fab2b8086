/*
 * Runs a Kotlin block on the main thread after a delay, through one shared main-looper Handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed({ block() }, delayMillis)
    }
}
