/*
 * Supplies a ViewPager2 with calendar-selection fragments that the caller builds in advance and
 * stores in list, one page per entry.
 */
package com.module.fortyfivedays.mvp.ui.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.module.fortyfivedays.mvp.ui.fragment.TsCalendarSelectFragment

/**
 * 日历选择页面
 */
class LyCalendarPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * createFragment returns these instances as they are, so every position below getItemCount
     * must hold one.
     */
    var list: ArrayList<TsCalendarSelectFragment> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
