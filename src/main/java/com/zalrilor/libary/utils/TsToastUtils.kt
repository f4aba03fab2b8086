package com.zalrilor.libary.utils

import android.widget.Toast

/**
 * Keeps the toast on screen so that a new one replaces it; reset() cancels it.
 */
object TsToastUtils {
    @JvmStatic
    var current: Toast? = null

    @JvmStatic
    fun reset() {
        current?.cancel()
        current = null
    }
}
