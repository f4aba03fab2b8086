package com.dallelor.weather.widget.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The home page's pager: a ViewPager2 with the listener and transformer shapes the home page uses.
 * A sideways drag that starts on a row of a page that can still scroll that way (the 24-hour and
 * 15-day rows) moves the row, not the pager; at the row's end the pager turns as before.
 */
class LyCustomerViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnPageChangeListener {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(state: Int)
    }

    interface PageTransformer {
        fun transformPage(view: View, position: Float)
    }

    val viewPager = ViewPager2(context)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var decided = false
    private var leftToRow = false

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                decided = false
            }
            MotionEvent.ACTION_MOVE -> if (!decided) {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Decided once the finger has gone a slop's way, before the pager's list would take the drag.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    decided = true
                    if (Math.abs(dx) > Math.abs(dy) && viewPager.isUserInputEnabled
                        && rowCanScroll(this, downX, downY, if (dx < 0) 1 else -1)) {
                        viewPager.isUserInputEnabled = false
                        leftToRow = true
                    }
                }
            }
        }
        val handled = super.dispatchTouchEvent(ev)
        if (leftToRow && (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL)) {
            viewPager.isUserInputEnabled = true
            leftToRow = false
        }
        return handled
    }

    /** Whether a view under (x, y) of [group], other than the pager and its list, can still scroll sideways that way. */
    private fun rowCanScroll(group: ViewGroup, x: Float, y: Float, direction: Int): Boolean {
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            val cx = x + group.scrollX - child.left - child.translationX
            val cy = y + group.scrollY - child.top - child.translationY
            if (child.visibility != View.VISIBLE || cx < 0 || cy < 0 || cx >= child.width || cy >= child.height) continue
            if (child !== viewPager && child !== viewPager.getChildAt(0) && child.canScrollHorizontally(direction)) return true
            if (child is ViewGroup && rowCanScroll(child, cx, cy, direction)) return true
        }
        return false
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        viewPager.adapter = adapter
    }

    fun getAdapter(): RecyclerView.Adapter<*>? = viewPager.adapter

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                listener.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                listener.onPageScrollStateChanged(state)
            }
        })
    }

    fun setPageTransformer(transformer: PageTransformer?) {
        viewPager.setPageTransformer(transformer?.let { t -> ViewPager2.PageTransformer { v, p -> t.transformPage(v, p) } })
    }

    fun setCurrentItem(item: Int) {
        viewPager.setCurrentItem(item)
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    fun getCurrentItem(): Int = viewPager.currentItem

    fun setOffscreenPageLimit(limit: Int) {
        viewPager.offscreenPageLimit = if (limit < 1) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else limit
    }

    fun setUserInputEnabled(enabled: Boolean) {
        viewPager.isUserInputEnabled = enabled
    }
}
