/*
 * Every method here has an empty body, so calls like trackLaunch, onForeground or writeEvent
 * return without recording or writing anything.
 */
package unnamed

import android.content.Context

/**
 *  埋点工具
 */
object EventTracker {

    fun trackLaunch(isHotStart: Boolean) {

    }

    fun onForeground() {

    }

    fun onBackground() {

    }

    fun trackForeground(foregrounding: Boolean, tag: String) {

    }


    fun writeEvent(context: Context, data: String, path: String) {
    }

    fun onStartup() {
    }

    fun onShutdown() {
    }
}
