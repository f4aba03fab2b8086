/*
 * A card container that watches touch events on their way to its children. On an upward drag it
 * reports through TouchCallback and takes over the gesture. Horizontal drags and short vertical
 * moves are left to the children.
 */
package com.module.voicebroadcast.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.cardview.widget.CardView
import kotlin.math.abs

/**
 * 推送广告的自定义根布局，处理手势事件
 */
class LyPushAdFrameLayout : CardView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        private const val TAG = "PushAdFrameLayout"
    }

    /**
     * The minimum upward travel, in MotionEvent pixels, before a move counts as a swipe up.
     */
    private val verticalMinDistance = 30

    private var mCallbackTouch: TouchCallback? = null


    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = ev.x
                y1 = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                x2 = ev.x
                y2 = ev.y
                //根据滑动趋势进行相应处理
                val dy = y2 - y1
                val dx = x2 - x1
                Log.d(TAG, "PushAdFrameLayout滑动数据->dx：$dx,dy:$dy")
                // A move is treated as vertical only when abs(dy) is greater than abs(dx); a tie
                // counts as horizontal.
                if (abs(dx) >= abs(dy)) {
                    //横向滑动不处理
                } else {
                    // 上滑时通知回调并拦截事件
                    if (dy < 0 && abs(dy) >= verticalMinDistance) {
                        // Negative dy means the finger moved up. For example, down at y=200 and a
                        // move to y=165 gives dy=-35, which passes the 30 threshold. Returning
                        // true intercepts the gesture, so the children get ACTION_CANCEL and this
                        // check doesn't run again for that gesture.
                        mCallbackTouch?.onSwipeUp(true)
                        return true
                    }
                }
            }

        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setCallbackTouch(callbackTouch: TouchCallback?) {
        this.mCallbackTouch = callbackTouch
    }

    interface TouchCallback {
        fun onSwipeUp(isUp: Boolean)
    }

}
