/*
 * Schedules, delays and cancels Runnables on a handler bound to the main looper, so they run on
 * the main thread whichever thread posts them.
 */
package com.component.guide.permission.utils

import android.os.Handler
import android.os.Looper

object PHandlerHelper {
    private val sHandler: Handler? = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable?) {
        if (sHandler != null && runnable != null) {
            sHandler.post(runnable)
        }
    }

    fun postDelay(runnable: Runnable?, delayTime: Long) {
        if (sHandler != null && runnable != null) {
            sHandler.postDelayed(runnable, delayTime)
        }
    }

    /**
     * Only pending posts of this same Runnable instance are removed, so callers must keep the
     * reference they posted.
     */
    fun removeTask(runnable: Runnable?) {
        if (sHandler != null && runnable != null) {
            sHandler.removeCallbacks(runnable)
        }
    }
}
