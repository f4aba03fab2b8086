package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The user module's hold on the application: its context, and a main-thread handler for delayed
 * work.
 */
object AppInitializer {
    @JvmField
    var appContext: Context? = null

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Runs the block on the main thread after the given number of seconds. */
    @JvmStatic
    fun postDelayed(block: () -> Unit, delaySeconds: Long) {
        handler.postDelayed({ block() }, delaySeconds * 1000)
    }
}
