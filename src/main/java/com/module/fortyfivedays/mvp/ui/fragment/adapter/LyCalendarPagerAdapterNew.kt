/*
 * Pages through calendar-selection fragments that the caller builds in advance, on a
 * TsCustomerFragmentStateAdapter, with resetData swapping the whole set.
 */
package com.module.fortyfivedays.mvp.ui.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.comm.widget.viewpager2.adapter.TsCustomerFragmentStateAdapter
import com.module.fortyfivedays.mvp.ui.fragment.TsCalendarSelectFragmentNew

class LyCalendarPagerAdapterNew(fragmentActivity: FragmentActivity) : TsCustomerFragmentStateAdapter(fragmentActivity) {
    var list: ArrayList<TsCalendarSelectFragmentNew> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and refills the same list before notifying. Passing list itself empties it first, so
     * no pages remain.
     */
    fun resetData(data: ArrayList<TsCalendarSelectFragmentNew>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

}
