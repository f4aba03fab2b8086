/*
 * Stacks a horizontally scrolling tab strip above a ViewPager2 and fills both from a channel list
 * fetched once, at construction. The request runs on an io thread and answers on the main thread.
 * A successful, non-empty answer becomes the tabs and the adapter's pages together, and is kept in
 * channels. Tab colour and the InfoTabStatistics name and index follow the selected page, whether
 * a tap or a swipe changed it. Scroll-state changes and tab taps are passed on to
 * tabStateListener. Inside a RecyclerView the layout sizes itself to that list's height.
 */
package com.module.weathernews

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.module.weathernews.adapter.LyNewsPagerAdapter
import com.module.weathernews.bean.LyChannelListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.InfoTabStatistics
import unnamed.LyHotInfoApi
import unnamed.RetrofitManager
import unnamed.TabStateListener

/**
 * The news feed with its tabs: the channels come from the information server, a page each
 * (LyNewsPagerAdapter picks the page kind by channel); a tab tap or a swipe changes the page.
 */
@SuppressLint("ViewConstructor")
class LyNewsFrameLayout(activity: FragmentActivity, val newsFlag: String?) : LinearLayout(activity) {
    private val tabStrip = LinearLayout(activity)
    val viewPager = ViewPager2(activity)
    val pagerAdapter = LyNewsPagerAdapter(activity)
    var tabStateListener: TabStateListener? = null
    private var channels: List<LyChannelListBean.ChannelsBean> = emptyList()

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        pagerAdapter.setCurrentPageId(newsFlag)
        // A view needs an id for its state to be saved and restored with the hierarchy.
        viewPager.id = View.generateViewId()
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                tabStateListener?.onStateChanged(state)
            }
        })
        addView(HorizontalScrollView(activity).apply { isHorizontalScrollBarEnabled = false; addView(tabStrip) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Zero height with weight 1 gives the pager all the height left under the tab strip.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        loadChannels()
    }

    private fun loadChannels() {
        RetrofitManager.getInstance().retrofit!!.create(LyHotInfoApi::class.java).requestChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val list = response.data?.channels
                // A failed or empty answer leaves no tabs and no pages; errors are only printed.
                if (response.isSuccess && !list.isNullOrEmpty()) showChannels(list)
            }, { it.printStackTrace() })
    }

    private fun showChannels(list: List<LyChannelListBean.ChannelsBean>) {
        channels = list
        tabStrip.removeAllViews()
        list.forEachIndexed { index, channel ->
            tabStrip.addView(TextView(context).apply {
                text = channel.channel_name
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener {
                    // When the index differs from the current one, the page change reaches
                    // onPageSelected, which recolours the tabs.
                    viewPager.currentItem = index
                    tabStateListener?.onClickTabForMore()
                }
            })
        }
        pagerAdapter.replace(list)
        // The new tabs start uncoloured and the page index may stay the same, so they are coloured
        // here rather than waiting for onPageSelected.
        selectTab(viewPager.currentItem)
    }

    private fun selectTab(position: Int) {
        for (i in 0 until tabStrip.childCount) {
            (tabStrip.getChildAt(i) as TextView).setTextColor(if (i == position) Color.parseColor("#1E7BFF") else Color.parseColor("#333333"))
        }
        // Before the channels arrive, both the list and the strip are empty, so nothing is
        // coloured or recorded.
        channels.getOrNull(position)?.let {
            InfoTabStatistics.setTabName(it.channel_name)
            InfoTabStatistics.setTabIndex(position)
        }
    }

    /** In a host list (no height given) the feed takes the list's height, so its pages fill the list when it reaches the top. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var host = parent
        // Climbs the parents to the nearest RecyclerView, if there is one.
        while (host != null && host !is RecyclerView) host = host.parent
        // A list not yet laid out has height 0, so the screen height is used instead. A list 1800
        // px tall makes the feed exactly 1800 px.
        val height = (host as? RecyclerView)?.height?.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Returns the list of the page on show, looked up by the pager's current index.
     */
    fun getCurrentRecyclerView(): TsChildRecyclerView? = pagerAdapter.getChildRecyclerView(viewPager.currentItem)

    /** The feed is on a plain background while it fills the page, else on its host's. */
    fun setNewsBackground(isNews: Boolean) {
        setBackgroundColor(if (isNews) Color.WHITE else Color.TRANSPARENT)
    }
}
