package com.module.jdad

import android.content.Context

/**
 * The JD ad module's start: the JD ad SDK is not in the build, so starting only records that the
 * module was asked to start.
 */
object LyBwtManager {
    @JvmStatic
    var started = false
        private set

    @JvmStatic
    fun start(context: Context?) {
        started = context != null
    }
}
