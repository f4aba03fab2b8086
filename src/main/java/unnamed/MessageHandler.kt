package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread handler of a page that hands its messages to the page while it lives (the page is
 * held weakly), and runs the page's delayed tasks.
 */
class MessageHandler(callback: Callback) : Handler(Looper.getMainLooper()) {
    interface Callback {
        fun handleMsg(msg: Message)
    }

    private val callback = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        callback.get()?.handleMsg(msg)
    }

    fun postDelayedRunnable(runnable: Runnable, delayMillis: Long) {
        postDelayed(runnable, delayMillis)
    }
}
