package com.comm.common_sdk.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

/**
 * Colours the status bar of an activity.
 */
object StatusBarUtil {
    /**
     * Sets the status bar to color, darkened by alpha (0 = the colour itself, 255 = black).
     */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val scale = 1 - alpha / 255f
        window.statusBarColor = Color.argb(
            255,
            (Color.red(color) * scale + 0.5).toInt(),
            (Color.green(color) * scale + 0.5).toInt(),
            (Color.blue(color) * scale + 0.5).toInt()
        )
    }
}
