/*
 * Chooses a fragment type for each channel page and remembers every created fragment in a map
 * keyed by position. A ziying channel with id 7 gets a video fragment, baidu channels get
 * LyBqtNewsFragment, and everything else gets LyInfoNewsFragment. The last video fragment built is
 * also kept so that lastViewHolderIsNews can forward to it. getCurFragment and
 * getChildRecyclerView read from the map, while reset sets the map to null. After reset,
 * createFragment, getCurFragment and getChildRecyclerView all throw, so reset has to come after
 * the last page creation or lookup.
 */
package com.module.weathernews.adapter

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.module.weathernews.bean.LyChannelListBean
import com.module.weathernews.bean.LyNewsJumpParamsBean
import com.module.weathernews.mvp.ui.fragment.LyBaseNewsFragment
import com.module.weathernews.mvp.ui.fragment.LyBqtNewsFragment
import com.module.weathernews.mvp.ui.fragment.LyInfoNewsFragment
import com.module.weathernews.mvp.ui.fragment.LyVideoNewsFragment
import com.module.weathernews.widget.tablayout2.FxPagerAdapter
import java.util.ArrayList
import java.util.HashMap
import unnamed.ScrollCallback

/**
 * 消息
 */
class LyNewsPagerAdapter : FxPagerAdapter {
    /**
     * The most recently created LyVideoNewsFragment; replace and reset leave it set, so
     * lastViewHolderIsNews keeps reaching it.
     */
    private var videoFragment: LyVideoNewsFragment? = null
    private var mList: List<LyChannelListBean.ChannelsBean>? = ArrayList()
    /**
     * Filled by createFragment and set to null by reset; nothing in this class creates it again.
     */
    private var mFragmentMap: MutableMap<Int, Fragment>? = HashMap()
    private var mNewsScrollListener: ScrollCallback? = null
    private var currentPageId: String? = null
    private var isWeatherHotNes = false

    fun setWeatherHotNes(weatherHotNes: Boolean) {
        isWeatherHotNes = weatherHotNes
    }

    fun isWeatherHotNes(): Boolean {
        return isWeatherHotNes
    }

    /**
     * Only stored and returned; nothing in this adapter reads it when choosing fragments.
     */
    private var currentType: String? = null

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
        var fragment: TsAppBaseFragment<*>? = null
        val paramsBean = LyNewsJumpParamsBean()
        paramsBean.channelID = channelId
        paramsBean.channelName = channelName
        paramsBean.currentPageId = currentPageId
        paramsBean.isWeatherHot = isWeatherHotNes
        paramsBean.source = channelsBean.source
        val source = channelsBean.source
        if (source == "ziying") {
            if (TextUtils.equals(channelId, "1")) {
                paramsBean.isFirstShowRemind = true
                paramsBean.channelName = "热点"
                // In this adapter, disableRefresh is set only on this path; other pages keep the
                // bean's own default.
                paramsBean.disableRefresh = isWeatherHotNes
                fragment = LyInfoNewsFragment.newInstance(paramsBean)
            } else if (TextUtils.equals(channelId, "7")) { //视频
                // The video fragment receives only the channel name, not paramsBean; it gets the
                // weather flag through setIsWeatherHot further down.
                fragment = LyVideoNewsFragment.newInstance(channelName)
                videoFragment = fragment
            }
        } else if (source == "baidu") {
            fragment = LyBqtNewsFragment.newInstance(paramsBean)
        }
        // A ziying channel with any other id, and any source that is neither ziying nor baidu,
        // falls back to LyInfoNewsFragment.
        if (fragment == null) {
            fragment = LyInfoNewsFragment.newInstance(paramsBean)
        }
        if (fragment is LyBaseNewsFragment) {
            fragment.setOnNewsScrollListener(mNewsScrollListener)
        }
        // A separate check covers the video fragment, which receives the same listener plus the
        // weather flag.
        if (fragment is LyVideoNewsFragment) {
            fragment.setOnNewsScrollListener(mNewsScrollListener)
            fragment.setIsWeatherHot(isWeatherHotNes)
        }
        // Overwrites any earlier entry for this position, so the map holds the newest fragment for
        // each page.
        mFragmentMap!![position] = fragment
        Log.e(
            "XtNewsPagerAdapter",
            "createFragment:position$position, mFragmentMap$mFragmentMap"
        )
        checkNotNull(fragment)
        return fragment
    }

    /**
     * Does nothing until a video channel page has been created.
     */
    fun lastViewHolderIsNews(isCeiling: Boolean) {
        if (videoFragment != null) {
            videoFragment!!.lastViewHolderIsNews(isCeiling)
        }
    }

    fun replace(list: List<LyChannelListBean.ChannelsBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * A position with no fragment yet, or a fragment of any other type, gives null.
     */
    fun getChildRecyclerView(position: Int): TsChildRecyclerView? {
        val curFragment = getCurFragment(position)
        var childRecyclerView: TsChildRecyclerView? = null
        if (curFragment is LyBaseNewsFragment) {
            childRecyclerView = curFragment.recyclerView
        }
        if (curFragment is LyVideoNewsFragment) {
            childRecyclerView = curFragment.recyclerView
        }
        Log.e(
            "XtNewsPagerAdapter",
            "getChildRecyclerView:position" + position +
                    ", mFragmentMapSize" + (if (mFragmentMap == null) null else mFragmentMap!!.size) +
                    ", mFragmentMap" + mFragmentMap +
                    ", childRecyclerView" + childRecyclerView
        )
        return childRecyclerView
    }

    fun getCurFragment(position: Int): Fragment? {
        checkNotNull(mFragmentMap)
        return mFragmentMap!![position]
    }

    fun setCurrentType(currentType: String?) {
        this.currentType = currentType
    }

    fun getCurrentType(): String? {
        return currentType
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

    /**
     * Clears and then drops the map. After this, getCurFragment fails its null check and
     * createFragment throws on the map access.
     */
    fun reset() {
        Log.e("XtNewsPagerAdapter", "reset")
        if (mFragmentMap != null) {
            checkNotNull(mFragmentMap)
            mFragmentMap!!.clear()
            mFragmentMap = null
        }
    }

    fun setCurrentPageId(currentPageId: String?) {
        this.currentPageId = currentPageId
    }
}
