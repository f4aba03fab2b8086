/*
 * Closes the given activity when a fling travels upward by more than 100 pixels from where it
 * began.
 */
package com.module.remind.ui.water

import android.view.GestureDetector
import android.view.MotionEvent

class FlingDismissListener(private val activity: RemindWaterFullActivity) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 != null && e1.y - e2.y > 100) { // 上滑超过 100 像素
            activity.finish() // 关闭 Activity
            return true
        }
        // Downward or short flings, or those without a start event, stay unhandled.
        return false
    }
}
