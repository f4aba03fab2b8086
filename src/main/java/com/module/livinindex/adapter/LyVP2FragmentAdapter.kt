/*
 * Serves a fixed list of fragments to ViewPager2, using each fragment's hash code as its stable
 * id.
 */
package com.module.livinindex.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages over a fragment list that the owner fills and refreshes.
 */
class LyVP2FragmentAdapter(fragmentActivity: FragmentActivity, private val fragmentList: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    override fun getItemId(position: Int): Long = fragmentList[position].hashCode().toLong()

    /**
     * Uses getItemId's conversion, so FragmentStateAdapter keeps state only for ids still in the
     * list.
     */
    override fun containsItem(itemId: Long): Boolean = fragmentList.any { it.hashCode().toLong() == itemId }
}
