/*
 * Pauses automatic paging while a finger is down and restarts the full scrollDuration countdown
 * when the gesture ends.
 */
package com.module.shopping.helper

import android.view.MotionEvent
import android.view.View

/** 按下时暂停自动翻页，抬起或取消后重新计时 */
internal class TouchPauseListener(private val retainDialog: RetainDialog) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> retainDialog.scrollHandler.removeMessages(retainDialog.startWhat)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                // Removing first leaves at most one page-turn message pending.
                retainDialog.scrollHandler.removeMessages(retainDialog.startWhat)
                retainDialog.scrollHandler.sendEmptyMessageDelayed(retainDialog.startWhat, retainDialog.scrollDuration)
            }
        }
        // Returning false leaves the event to the RecyclerView, so manual swiping still works.
        return false
    }
}
