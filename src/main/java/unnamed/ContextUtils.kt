package unnamed

import android.content.Context

/** The application context the location service keeps once it starts. */
object ContextUtils {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context?) {
        this.context = context?.applicationContext
    }

    @JvmStatic
    fun getContext(): Context? = context
}
