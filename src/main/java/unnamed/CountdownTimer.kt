package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Repeating timer of an ad cell: after delay seconds, and then every period seconds, it calls the
 * callback on the main thread with its tag (the ad position), until cancel().
 */
class CountdownTimer(private val tag: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    val isRunning: Boolean
        get() = task != null

    fun start(delaySeconds: Long, periodSeconds: Long, callback: (String) -> Unit) {
        cancel()
        val tick = object : Runnable {
            override fun run() {
                if (task !== this) return
                callback(tag)
                if (task === this) handler.postDelayed(this, periodSeconds * 1000)
            }
        }
        task = tick
        handler.postDelayed(tick, delaySeconds * 1000)
    }

    fun cancel() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }

    override fun toString(): String = "CountdownTimer($tag, running=$isRunning)"
}
