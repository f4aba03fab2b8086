package com.comm.common_sdk.statusbar

import android.app.Activity
import android.view.View

/**
 * Light (dark icons) or dark status bar, drawn under the content in full-screen mode.
 */
object NewStatusBarUtil {
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean, fullScreen: Boolean) {
        val decor = activity.window.decorView
        var flags = decor.systemUiVisibility
        flags = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        if (fullScreen) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decor.systemUiVisibility = flags
    }
}
