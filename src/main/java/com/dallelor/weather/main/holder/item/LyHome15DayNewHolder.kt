/*
 * Shows the 15-day forecast as a vertical list that can be collapsed or expanded. Each full bind
 * rebuilds dataAll with copies of every day and dataFour with the first four of them. setData then
 * gives the adapter one of the two lists, depending on showMore, and swaps the toggle icon to
 * match. Clicking the more row flips showMore and calls setData again, so setData depends on
 * show24Hour having filled both lists and made the adapter. A partial bind only reloads the ad.
 */
package com.dallelor.weather.main.holder.item

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.utils.setupVerticalLinearLayoutManager
import com.component.statistic.LyPageId
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyLayoutItemHome15DayNewBinding
import com.dallelor.weather.main.adapter.LyHome15DayNewAdapter
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHome15DayBean
import com.dallelor.weather.main.bean.item.LyHome15DayItemBean
import org.simple.eventbus.EventBus
import unnamed.AdLoader
import unnamed.ClickGuard
import unnamed.HolderCallback
import unnamed.ImageLoader
import unnamed.PageEventReporter

/**
 * 15日天气 新Holder
 */
class LyHome15DayNewHolder(
    val binding: LyLayoutItemHome15DayNewBinding,
    val fragment: Fragment,
    val callback: HolderCallback,
) : TsCommItemHolder<LyHome15DayBean>(binding.root, fragment) {
    /**
     * Holds every day that copied successfully, wrapped as an item bean; it is cleared and
     * refilled on each full bind.
     */
    private val dataAll = arrayListOf<LyHome15DayItemBean>()
    /**
     * Holds the first four entries of dataAll, or all of them when there are fewer than four.
     */
    private val dataFour = arrayListOf<LyHome15DayItemBean>()
    /**
     * show24Hour does not reset this flag, so an expanded list stays expanded after a rebind.
     */
    var showMore: Boolean = false//是否显示所有数据 默认否
    /**
     * Replaced by a new instance on each full bind.
     */
    var adapter: LyHome15DayNewAdapter? = null

    init {
        EventBus.getDefault().register(this)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滑动的时候
                    LyStatisticHelper.nearbydayClick("滑动")
                    PageEventReporter.report(LyPageId.getInstance().pageId, "_nearbyday_slide") { pageId, eventId ->
                        LyStatisticHelper.nearbydaySlide(eventId.toString())
                    }
                }
            }
        })
    }

    /**
     * 15day
     */
    private fun show24Hour(map: LyHome15DayBean) {
        dataAll.clear()
        dataFour.clear()
        // The new adapter is made before the empty check, so with no data it is created but never
        // attached.
        adapter = LyHome15DayNewAdapter(lifecycle)
        val data = map.day15List
        if (data.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            return
        } else {
            binding.recyclerView.visibility = View.VISIBLE

            for (item in data) {
                item.cloneOrNull()?.let {
                    dataAll.add(LyHome15DayItemBean(it))
                }
            }
            // For example, 15 copied days put indices 0–3 into dataFour, while 3 days put all 3.
            if (dataAll.size >= 4) {
                // addAll copies the elements out of the subList view, so dataFour is its own list.
                dataFour.addAll(dataAll.subList(0, 4))
            } else {
                dataFour.addAll(dataAll)
            }

            binding.recyclerView.apply {
                setupVerticalLinearLayoutManager()
                // The qualifier is needed because a bare adapter inside apply refers to
                // RecyclerView's own property and not to this holder's field.
                adapter = this@LyHome15DayNewHolder.adapter
            }
            setData()
            // The listener is set again on each full bind. Each accepted click flips showMore and
            // passes the other list to the adapter.
            binding.rlytMore.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                showMore = !showMore
                setData()
            }
        }
    }

    fun loadAd() {
        AdLoader.loadAd(mContext as Activity, binding.adContainer, "ly_weather_15day_corner")
    }

    fun setData() {
        // When adapter is null, only the icon is changed.
        if (showMore) {
            adapter?.let {
                it.setData(dataAll)
            }
            // The more1 icon goes with the expanded state and the more icon with the collapsed
            // state.
            ImageLoader.loadImage(mContext, binding.ivMore, R.mipmap.ly_icon_home_more1)
        } else {
            adapter?.let {
                it.setData(dataFour)
            }
            ImageLoader.loadImage(mContext, binding.ivMore, R.mipmap.ly_icon_home_more)
        }
    }

    override fun bindData(d: LyHome15DayBean?, payloads: MutableList<Any>?) {
        // A null bean leaves the card unchanged.
        d ?: return

        if (payloads.isNullOrEmpty()) {
            LyStatisticHelper.nearbydayShow()
            show24Hour(d)
            loadAd()
        } else {
            try {
                for (i in payloads.indices) {
                    // A payload that is not an UpdateType throws here. The loop stops at that
                    // element and the exception is printed.
                    val action = payloads[i] as LyMultiTypeAdapter.UpdateType
                    when (action) {
                        LyMultiTypeAdapter.UpdateType.Ad -> {
                            loadAd()
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
