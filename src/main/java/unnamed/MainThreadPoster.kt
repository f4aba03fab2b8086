/*
 * Queues runnables on the main thread's looper; a null runnable is ignored.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThreadPoster {
    private val mainHandler: Handler? = Handler(Looper.getMainLooper())
    @JvmStatic
    fun post(runnable: Runnable?) {
        runnable?.let { mainHandler?.post(it) }
    }
}
