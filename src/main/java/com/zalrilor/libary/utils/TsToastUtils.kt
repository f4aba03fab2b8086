package com.zalrilor.libary.utils

/**
 * Toast state kept between pages; the app's toasts keep none, so a page's end has nothing to reset.
 */
object TsToastUtils {
    @JvmStatic
    fun reset() {
    }
}
