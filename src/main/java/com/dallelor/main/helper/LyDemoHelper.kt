package com.dallelor.main.helper

import unnamed.Logger

/**
 * Loads the native library of the app's demo tools when the build carries one; this build has
 * none, so it says so.
 */
object LyDemoHelper {
    @JvmStatic
    fun loadLibrary() {
        Logger.i("LyDemoHelper", "no native demo library in this build")
    }
}
