/*
 * Feeds a ViewPager a fixed list of ready-built page views, adding each one when it is needed and
 * removing it when released.
 */
package com.module.remind.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** A pager of the given page views, in order. */
class NoticeAdapter(private val views: List<View>) : PagerAdapter() {
    override fun getCount(): Int = views.size

    /**
     * Each view is its own page key, matching only the exact instance that instantiateItem
     * returned.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
