/*
 * Feeds a list of LyAnglingSiteFragment pages to a ViewPager2, one page per entry in list order.
 * replace swaps in a new list and redraws everything, and page ids come from each fragment's
 * hashCode so the pager can tell which saved fragments survive a replace.
 */
package com.module.fishing.mvp.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.module.fishing.mvp.ui.fragment.LyAnglingSiteFragment

class LyAnglingSiteInfoAdpater(fragmentActivity: FragmentActivity, fragmentList: List<LyAnglingSiteFragment>)
    : FragmentStateAdapter(fragmentActivity) {

    private var mFragmentList: List<LyAnglingSiteFragment> = fragmentList

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return getItem(position)
    }

    fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun replace(fragmentList: List<LyAnglingSiteFragment>) {
        mFragmentList = fragmentList
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return mFragmentList[position].hashCode().toLong()
    }

    /**
     * Must agree with getItemId, because FragmentStateAdapter calls this to decide whether a
     * fragment kept for an old id still belongs to the current list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return mFragmentList.any { it.hashCode().toLong() == itemId }
    }

}
