package unnamed

import android.content.Context

/**
 * Package name of the running app.
 */
object AppInfoProvider {
    @JvmStatic
    fun getPackageName(context: Context?): String = context?.packageName ?: ""
}
