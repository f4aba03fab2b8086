package com.dallelor.weather.widget.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The home page's pager: a ViewPager2 with the listener and transformer shapes the home page uses.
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

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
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
