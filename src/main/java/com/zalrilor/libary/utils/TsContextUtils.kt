package com.zalrilor.libary.utils

import android.app.ActivityThread
import android.content.Context

/**
 * Gives the application context to code that has none at hand.
 */
object TsContextUtils {
    @JvmStatic
    fun getContext(): Context = ActivityThread.currentApplication()
}
