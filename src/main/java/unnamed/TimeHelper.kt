package unnamed

import android.os.Handler
import android.os.Looper

/**
 * A repeating timer of `seconds`: ticks every second and calls onTimeFinish at the end of each
 * period, then starts the next one, until stop.
 */
class TimeHelper(private val seconds: Int) {

    interface TimerListener {
        fun onTimeTick(milliseconds: Long)
        fun onTimeFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: TimerListener? = null
    private var left = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            left -= 1000
            if (left <= 0) {
                left = period()
                listener?.onTimeFinish()
            } else {
                listener?.onTimeTick(left)
            }
            handler.postDelayed(this, 1000)
        }
    }

    private fun period() = (if (seconds > 0) seconds else 60) * 1000L

    fun setTimerListener(listener: TimerListener?) {
        this.listener = listener
    }

    fun start() {
        if (running) return
        running = true
        if (left <= 0) left = period()
        handler.postDelayed(tick, 1000)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Starts the current period again from its beginning. */
    fun reset() {
        left = period()
    }
}
