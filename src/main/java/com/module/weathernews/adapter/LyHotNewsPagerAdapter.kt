/*
 * Builds one news-list fragment for each channel in the list given to replace, and keeps the
 * created fragments in a list indexed by position so callers can later reach a page's fragment or
 * its inner recycler view. The page id, the weather-hot flag and the scroll listener are read only
 * when createFragment runs. They must therefore be set before pages are built, and changing them
 * later does not affect fragments that already exist.
 */
package com.module.weathernews.adapter

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.module.weathernews.bean.LyChannelListBean
import com.module.weathernews.bean.LyNewsJumpParamsBean
import com.module.weathernews.mvp.ui.fragment.LyBaseNewsFragment
import com.module.weathernews.mvp.ui.fragment.LyInfoNewsFragment
import com.module.weathernews.widget.tablayout2.FxPagerAdapter
import java.util.ArrayList
import unnamed.ScrollCallback

/**
 * 资讯
 */
class LyHotNewsPagerAdapter : FxPagerAdapter {
    /**
     * Channel data behind every page; when it is null, getItemCount reports zero pages and
     * getPageTitle returns an empty title.
     */
    private var mList: List<LyChannelListBean.ChannelsBean>? = ArrayList()
    /**
     * Indexed by position. createFragment overwrites an existing slot or fills skipped positions
     * with a placeholder and appends, so a slot always equals its position.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * One shared placeholder that fills gaps in mFragmentList; getCurFragment compares against it
     * by identity and reports those gaps as null.
     */
    private val mEmptySlot: Fragment = Fragment()
    private var mNewsScrollListener: ScrollCallback? = null
    private var currentPageId: String? = null
    private var isWeatherHotNes = false

    fun setWeatherHotNes(weatherHotNes: Boolean) {
        isWeatherHotNes = weatherHotNes
    }

    fun isWeatherHotNes(): Boolean {
        return isWeatherHotNes
    }

    constructor(activity: FragmentActivity?) : super(activity!!)
    constructor(fragment: Fragment) : super(fragment)

    fun setOnNewsScrollListener(listener: ScrollCallback?) {
        mNewsScrollListener = listener
    }

    fun setIsWeatherHotNes() {
        isWeatherHotNes = true
    }

    override fun createFragment(position: Int): Fragment {
        checkNotNull(mList)
        val channelsBean = mList!![position]
        val channelName = channelsBean.channel_name
        val channelId = channelsBean.channelId
        var fragment: LyBaseNewsFragment? = null
        val paramsBean = LyNewsJumpParamsBean()
        paramsBean.channelID = channelId
        paramsBean.channelName = channelName
        paramsBean.currentPageId = currentPageId
        paramsBean.source = channelsBean.source
        // The weather-hot flag both marks the page and turns off its refresh, here and again in
        // the ziying branch.
        paramsBean.isWeatherHot = isWeatherHotNes
        paramsBean.disableRefresh = isWeatherHotNes
        // Both paths create the same fragment type; the ziying channel with id 1 differs only by
        // the remind flag and a fixed channel title.
        if (channelsBean.source == "ziying") {
            if (TextUtils.equals(channelId, "1")) {
                paramsBean.isFirstShowRemind = true
                paramsBean.channelName = "热点"
                paramsBean.disableRefresh = isWeatherHotNes
                fragment = LyInfoNewsFragment.newInstance(paramsBean)
            }
        }
        if (fragment == null) {
            fragment = LyInfoNewsFragment.newInstance(paramsBean)
        }
        if (fragment is LyBaseNewsFragment) {
            fragment.setOnNewsScrollListener(mNewsScrollListener)
        }
        if (position < mFragmentList.size) {
            mFragmentList[position] = fragment
        } else {
            // Example: with slots 0 and 1 filled and position 4 requested, slots 2 and 3 get the
            // placeholder and the new fragment lands at index 4.
            while (mFragmentList.size < position) {
                mFragmentList.add(mEmptySlot)
            }
            mFragmentList.add(fragment)
        }
        checkNotNull(fragment)
        return fragment
    }

    /**
     * The stored fragment list is not cleared, so old slots stay until createFragment overwrites
     * them.
     */
    fun replace(list: List<LyChannelListBean.ChannelsBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * Returns null when the position has no fragment yet, holds the placeholder, or holds a
     * fragment that is not a LyBaseNewsFragment.
     */
    fun getChildRecyclerView(position: Int): TsChildRecyclerView? {
        val curFragment = getCurFragment(position)
        var childRecyclerView: TsChildRecyclerView? = null
        if (curFragment is LyBaseNewsFragment) {
            childRecyclerView = curFragment.recyclerView
        }
        return childRecyclerView
    }

    fun getCurFragment(position: Int): Fragment? {
        return if (position < mFragmentList.size && mFragmentList[position] !== mEmptySlot) mFragmentList[position] else null
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else {
            checkNotNull(mList)
            mList!!.size
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (mList == null) return ""
        checkNotNull(mList)
        return mList!![position].channel_name
    }

    fun setCurrentPageId(currentPageId: String?) {
        this.currentPageId = currentPageId
    }
}
