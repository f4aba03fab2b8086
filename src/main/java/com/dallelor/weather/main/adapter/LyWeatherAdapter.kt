package com.dallelor.weather.main.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment
import unnamed.ChildScrollListener

/**
 * Pages of the home tab: one LyWeatherFragment per followed city, from the home page's own list
 * (the home page changes the list and calls notifyDataSetChanged).
 */
class LyWeatherAdapter(fragment: Fragment, private val fragments: List<LyWeatherFragment>) :
    FragmentStateAdapter(fragment) {

    private var childScrollListener: ChildScrollListener? = null

    fun setOnChildScrollLisener(listener: ChildScrollListener?) {
        childScrollListener = listener
        fragments.forEach { it.setOnChildScrollListener(listener) }
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        val fragment = fragments[position]
        fragment.setOnChildScrollListener(childScrollListener)
        return fragment
    }

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { System.identityHashCode(it).toLong() == itemId }
}
