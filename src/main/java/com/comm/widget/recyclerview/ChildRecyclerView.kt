/*
 * A RecyclerView with overscroll effects turned off that caches the system's scaled touch and
 * fling thresholds when it is built. It also offers two helpers for an enclosing container: a
 * check for whether the list is at its top, and a way to push a MotionEvent through its own
 * dispatch path. Every constructor calls init, so the threshold fields hold real values as soon as
 * the view exists.
 */
package com.comm.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

class TsChildRecyclerView : RecyclerView {
    //取自系统 ViewConfiguration 的滑动参数
    var minimumFlingVelocity : Int = 0
    var maximumFlingVelocity : Int = 0
    var touchSlop : Int = 0
    var scrollDistance : Int = 0
    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        overScrollMode = OVER_SCROLL_NEVER
        val viewConfiguration = ViewConfiguration.get(context)

        minimumFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity

        maximumFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity

        touchSlop = viewConfiguration.scaledTouchSlop

        scrollDistance = viewConfiguration.scaledOverscrollDistance
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

  var flag : Boolean = true
    //是否在顶部 当前页面的内容是不是居于RecyclerView的顶部
    fun isScrollTop() : Boolean{
        // canScrollVertically(-1) is false when the content cannot move any further down. That
        // means the list is at its top, which also holds when the list is empty or fits entirely
        // on screen.
        if(canScrollVertically(-1)){
            return false
        }else{
            return true
        }
    }




    /**
     * Sends the event through this view's normal dispatch, so a caller can hand over a gesture it
     * captured; the return value tells whether the event was consumed.
     */
    fun option(ev: MotionEvent?): Boolean {
       return dispatchTouchEvent(ev)
    }


}
