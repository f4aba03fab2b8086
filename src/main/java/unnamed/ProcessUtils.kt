package unnamed

import android.app.ActivityThread
import android.app.Application
import android.os.Build

/**
 * The name of the process this code runs in.
 */
object ProcessUtils {
    @JvmStatic
    fun getCurrentProcessName(): String {
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
        return name ?: ActivityThread.currentProcessName() ?: ""
    }
}
