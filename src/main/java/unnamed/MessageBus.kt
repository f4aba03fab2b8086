package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Messages between pages: a name and a value, given to every registered page on the main thread.
 */
class MessageBus private constructor() {
    private val pages = ArrayList<PageView>()
    private val handler = Handler(Looper.getMainLooper())

    fun register(page: PageView?) {
        if (page != null && !pages.contains(page)) pages.add(page)
    }

    fun unregister(page: PageView?) {
        pages.remove(page)
    }

    fun post(message: String?, data: Any?) {
        val run = Runnable { ArrayList(pages).forEach { it.onMessage(message, data) } }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else handler.post(run)
    }

    companion object {
        private val INSTANCE = MessageBus()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
