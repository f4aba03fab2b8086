/*
 * A horizontal scroller that keeps its parent from taking drags it can still handle itself. On
 * each draw it also reports whether more than 20dp of its content is still hidden past the right
 * edge. On a down event it blocks parent interception. On each move it compares the distance from
 * the down point on both axes and keeps the block only while this view can scroll in the dominant
 * direction. An up or cancel event releases the block. Each measure pass writes the item count of
 * an inner LinearLayout into a static shared by all instances.
 */
package com.comm.widget.scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.zalrilor.libary.utils.TsDisplayUtils
import com.cyberia.sky.R

class HomeDashHorizontalScrollView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?)
    : HorizontalScrollView(context, attrs) {
    /**
     * The density turns dp values into pixels; for example, the 0.5dp stroke becomes 1.5px at
     * density 3.
     */
    private val mDensity: Float = resources.displayMetrics.density
    private val paint = Paint()
    private var startX: Int = 0
    private var startY: Int = 0
    private var mWidth: Int = 0
    private var mOnBackgroundShowListener : onBackgroundShowListener?= null

    init {
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mDensity * 0.5f//线的宽度
        paint.color = resources.getColor(R.color.color_B2BBD0)
        // Dashes and gaps are each 4px long, with the pattern starting at zero phase.
        paint.pathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
    }


    /**
     * 当child 右侧还有超过20dp的内容未显示时返回true
     */
    private fun isShowBackground() : Boolean{
        // The right edge of the visible window is scrollX + width. For example, with a child
        // 1000px wide, scrollX 200, width 700 and 20dp = 40px, 1000 > 940 gives true.
        return (getChildAt(0).measuredWidth > scrollX + width + TsDisplayUtils.dip2px(context, 20f))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            //按下
            MotionEvent.ACTION_DOWN -> {
                //每次按下的时候需要在此记录x坐标  和 y坐标
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                //父控件不要拦截
                this.parent.requestDisallowInterceptTouchEvent(true)
            }
            //滑动
            MotionEvent.ACTION_MOVE -> {
                //移动X坐标  和y坐标
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                //得到X坐标的距离
                val distanceX = Math.abs(moveX - startX)
                //得到Y坐标的距离
                val distanceY = Math.abs(moveY - startY)

                Log.e("aaaaaaaaaaaaaa", "test0:  startX:$startX   endX:$moveX")
                // Ties count as horizontal. For example, with a start of (100,50) and a current
                // point of (60,80), dx 40 ≥ dy 30. The direction is 100-60 = 40, which is
                // positive, so the check asks whether there is content to the right, because a
                // leftward finger scrolls rightward.
                if (distanceX >= distanceY) {
                    Log.e("aaaaaaaaaaaaaa","test1:${startX - moveX}   canScrollHorizontally:${canScrollHorizontally(startX - moveX)}")
                    //能横向滑动时父控件不要拦截
                    this.parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - moveX))
                } else {
                    Log.e("aaaaaaaaaaaaaa","test2:${startY - moveY}   canScrollVertically:${canScrollVertically(startY - moveY)}")

                    // When this view cannot move vertically in that direction, the block is lifted
                    // so the parent may take the vertical drag.
                    this.parent.requestDisallowInterceptTouchEvent(canScrollVertically(startY - moveY))

                }
            }
            //抬起
            MotionEvent.ACTION_UP -> {
                this.parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                this.parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Every event still reaches the normal scroll handling; the branches above only change
        // whether the parent may intercept.
        return super.dispatchTouchEvent(ev)
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This runs on every draw, including each frame of a scroll, so the listener may be called
        // many times with the same value. Nothing is called while no listener is set.
        mOnBackgroundShowListener?.onBackgroundShow(isShowBackground())
    }


    companion object {
        /**
         * Shared by all instances, this value is overwritten on every measure pass and stays 15
         * until the first measure.
         */
        @JvmField
        var LENGTH = 15
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Requires the first child to be a RelativeLayout whose second child is a LinearLayout;
        // any other layout throws a cast exception here.
        LENGTH = (((getChildAt(0) as RelativeLayout)
            .getChildAt(1) as LinearLayout).childCount)
        mWidth = ((getChildAt(0) as RelativeLayout)
            .getChildAt(1) as LinearLayout).measuredWidth
    }

    /**
     * Passing null removes the listener, and reporting stops.
     */
    fun setOnBackgroundShowListener(mOnBackgroundShowListener : onBackgroundShowListener?) {
        this.mOnBackgroundShowListener = mOnBackgroundShowListener
    }

    interface onBackgroundShowListener{
        fun onBackgroundShow(isShow : Boolean)
    }


}
