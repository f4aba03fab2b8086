package unnamed

import android.os.CountDownTimer

/** A countdown on the main thread: ticks every interval until the total has passed, then completes with its name. */
class CountDownHelper(private val name: String?) {

    interface Listener {
        fun onTick(tick: Long)
        fun onComplete(name: String?)
    }

    interface Callback : Listener

    private var timer: CountDownTimer? = null

    fun start(total: Long, interval: Long, listener: Listener) {
        stop()
        timer = object : CountDownTimer(total, interval) {
            override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)
            override fun onFinish() = listener.onComplete(name)
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    fun cancel() = stop()
}
