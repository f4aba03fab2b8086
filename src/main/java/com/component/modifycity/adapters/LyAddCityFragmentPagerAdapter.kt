/*
 * Feeds a ViewPager from a list of LyCityFragmentInfo, each supplying one page's fragment and
 * title, indexed by position. Because getItemPosition always answers POSITION_NONE, a
 * notifyDataSetChanged call makes the pager drop and re-request every page.
 */
package com.component.modifycity.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.component.modifycity.LyCityFragmentInfo

/**
 * The fragment manager must be non-null, because the !! throws before the adapter exists.
 */
class LyAddCityFragmentPagerAdapter(fragmentManager: FragmentManager?, xtCityFragmentInfos: List<LyCityFragmentInfo>?) :
    FragmentStatePagerAdapter(fragmentManager!!) {

    /**
     * The init block overwrites this empty list with the constructor list, which may be null.
     * getCount then reports 0, while getItem and getPageTitle expect a non-null list.
     */
    var mXtCityFragmentInfos: List<LyCityFragmentInfo>? = ArrayList()

    init {
        mXtCityFragmentInfos = xtCityFragmentInfos
    }

    override fun getCount(): Int {
        return mXtCityFragmentInfos?.size ?: 0
    }

    override fun getItem(i: Int): Fragment {
        return mXtCityFragmentInfos!![i].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mXtCityFragmentInfos!![position].title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position) as Fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
