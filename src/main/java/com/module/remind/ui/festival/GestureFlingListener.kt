/*
 * Closes the festival reminder page when the user flings upward; touches reach this listener
 * through the activity's GestureDetector.
 */
package com.module.remind.ui.festival

import android.view.GestureDetector
import android.view.MotionEvent

class GestureFlingListener(
    private val activity: RemindFestivalFullActivity
) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // 上滑关闭页面
        if (e1 != null && e1.y - e2.y > 100) {
            activity.finish()
            return true
        }
        return false
    }
}
