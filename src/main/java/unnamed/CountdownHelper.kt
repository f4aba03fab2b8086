package unnamed

import android.os.CountDownTimer

/**
 * A countdown of the splash pages: ticks with the seconds left, then tells that it is over (with
 * the ad position it was made for).
 */
class CountdownHelper(private val adPosition: String) {
    interface Listener {
        fun onTick(time: Long)
        fun onComplete(adPosition: String)
    }

    private var timer: CountDownTimer? = null

    fun start(millisInFuture: Long, countDownInterval: Long, listener: Listener) {
        cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) = listener.onTick((millisUntilFinished + 999) / 1000)
            override fun onFinish() = listener.onComplete(adPosition)
        }.start()
    }

    fun cancel() {
        timer?.cancel()
    }

    fun release() {
        cancel()
        timer = null
    }
}
