/*
 * A NestedScrollView subclass that reports scroll offsets and touch state to one optional
 * listener, set through the field or the setter. Each scroll change reaches the listener after the
 * superclass has handled it. Touch down and move report true, and up and cancel report false. The
 * view still scrolls as usual because every touch event is passed on to NestedScrollView.
 */
package com.module.redpacket.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 *
 * 将滚动与触摸状态回调给监听器的 NestedScrollView
 */
class LyMyScrollView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context!!, attrs, defStyleAttr) {
    @JvmField
    var mOnScrollChanged: OnScrollChangedListener? = null
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mOnScrollChanged?.onScroll(l, t, oldl, oldt)
    }

    /**
     * The listener hears about each action before super handles it, and every branch ends by
     * returning super's result.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> mOnScrollChanged?.onTouch(true)
            MotionEvent.ACTION_MOVE -> {
                mOnScrollChanged?.onTouch(true)
                return super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_UP -> {
                mOnScrollChanged?.onTouch(false)
                return super.onTouchEvent(ev)
            }

            // Cancel reports false just as up does, so the listener does not stay in the touching
            // state when a parent takes over the gesture.
            MotionEvent.ACTION_CANCEL -> mOnScrollChanged?.onTouch(false)
            else -> return super.onTouchEvent(ev)
        }
        return super.onTouchEvent(ev)
    }

    fun setOnScrollChanged(mOnScrollChanged: OnScrollChangedListener?) {
        this.mOnScrollChanged = mOnScrollChanged
    }

    interface OnScrollChangedListener {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
        /**
         * canMove is true while a finger is down or moving and false after up or cancel.
         */
        fun onTouch(canMove: Boolean)
    }
}
