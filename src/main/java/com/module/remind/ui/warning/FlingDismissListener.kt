package com.module.remind.ui.warning

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Closes the warning page on an upward fling.
 */
class FlingDismissListener(private val activity: RemindWarningFullActivity) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // An upward swipe of more than 100px closes the screen
        if (e1 != null && e1.y - e2.y > 100) {
            activity.finish()
            return true
        }
        // Other flings are reported as not handled.
        return false
    }
}
