package unnamed

import android.content.Context

/**
 * Runs in every process of the app at its start; logs which process started.
 */
object ProcessInitHelper {
    @JvmStatic
    fun onProcessStart(context: Context, processName: String?) {
        Logger.i("ProcessInitHelper", "process start: " + processName)
    }
}
