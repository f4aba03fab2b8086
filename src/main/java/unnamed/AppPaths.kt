/*
 * Holds a shared Context that stays null until assigned, plus constants for the "/data/data/"
 * prefix and the "/" separator.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

class AppPaths {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null
        const val DATA_DIR_PREFIX =
            "/data/data/"
        const val PATH_SEPARATOR: String = "/"
    }
}
