package com.comm.common_sdk.utils

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity; these helpers
 * detect such an activity and drop its fixed orientation.
 */
object SystemUtil {
    @JvmStatic
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        val typedArray = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        val result = typedArray.getBoolean(0, false) || typedArray.getBoolean(1, false)
        typedArray.recycle()
        return result
    }

    @JvmStatic
    fun fixOrientation(activity: Activity): Boolean {
        return try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            true
        } catch (e: Exception) {
            false
        }
    }
}
