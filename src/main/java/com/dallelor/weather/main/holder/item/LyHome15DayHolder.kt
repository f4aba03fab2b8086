/*
 * Shows the home-page 15-day forecast card, driven by the host adapter through bindData. A full
 * bind, with no payloads, logs a show event, hides the trend block, fills the list with copies of
 * the day items, sets up the remind entry and loads the corner ad. A partial bind with payloads
 * only reloads the ad. The EventBus registration and the idle-scroll reporting are set up once,
 * when the holder is constructed.
 */
package com.dallelor.weather.main.holder.item

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_res.entity.event.TsUpdateZanViewEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.utils.setupPreloadLinearLayoutManager
import com.component.statistic.LyPageId
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.component.statistic.helper.RemindStatisticHelper
import com.dallelor.weather.databinding.LyLayoutItemHome15DayBinding
import com.dallelor.weather.main.adapter.LyHome15DayAdapter
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHome15DayBean
import com.service.fortyfive.FortyFiveDaysService
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdLoader
import unnamed.HolderCallback
import unnamed.ConfigHelper
import unnamed.PageEventReporter
import unnamed.ScreenUtils
import unnamed.ServiceLocator

/**
 * 15日
 */
class LyHome15DayHolder(
    val binding: LyLayoutItemHome15DayBinding,
    val fragment: Fragment,
    val callback: HolderCallback,
) : TsCommItemHolder<LyHome15DayBean>(binding.root, fragment) {

    init {
        EventBus.getDefault().register(this)

        binding.rv15Day.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only when the list settles to idle gives one click/slide pair per
                // gesture instead of one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滑动的时候
                    LyStatisticHelper.nearbydayClick("滑动")
                    // The reporter callback gets both pageId and eventId, but only eventId is
                    // passed on to nearbydaySlide.
                    PageEventReporter.report(LyPageId.getInstance().pageId, "_nearbyday_slide") { pageId, eventId ->
                        LyStatisticHelper.nearbydaySlide(eventId.toString())
                    }
                }
            }
        })
    }

    /**
     * 24h
     */
    private fun show24Hour(map: LyHome15DayBean) {
        val data = map.day15List
        // A null or empty list only hides the list; the remind entry below is still configured.
        if (data.isNullOrEmpty()) {
            binding.rv15Day.visibility = View.GONE
        } else {
            binding.rv15Day.visibility = View.VISIBLE
            // Each day is copied through cloneOrNull and the adapter gets only the copies. A day
            // whose copy is null is dropped, so 15 input days with one failed copy give an adapter
            // of 14.
            val deepCopy = ArrayList<D45WeatherX>()
            for (five in data) {
                five.cloneOrNull()?.let {
                    deepCopy.add(it)
                }
            }
            binding.rv15Day.apply {
                // The layout manager and a new adapter are installed on every full bind, replacing
                // those from the previous bind.
                setupPreloadLinearLayoutManager(500, 0)
                val fiveAdapter: SelectAdapter<D45WeatherX, BaseViewHolder> = LyHome15DayAdapter(deepCopy)
                adapter = fiveAdapter
                // clickTag(0) is applied to position 0 each time the adapter is rebuilt.
                fiveAdapter.clickTag(0)
            }
        }

        // When the flag is off, the entry's visibility is not changed here, so it keeps its layout
        // default or its state from an earlier bind.
        if (ConfigHelper.isAosdeEnabled()) {
            binding.tvJumpRemind.visibility = View.VISIBLE
            binding.tvJumpRemind.setOnClickListener {
                // The statistic is logged before the tab-switch event is posted.
                RemindStatisticHelper.aiRemindEnterClick("15日天气入口")
                //跳转提醒
                EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.REMIND_TAB))
            }
        }
    }

    /**
     * 小时焦点
     */
    private fun showHourFocus(data: LyHome15DayBean) {
        // The trend block is hidden on every full bind, and the bean is not read.
        binding.clTrend.visibility = View.GONE
    }

    /**
     * 更新点赞数据
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: TsUpdateZanViewEvent) {
    }

    private fun showZanView() {
        binding.rl15Day.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            binding.zanContainer.visibility = View.GONE
            bottomMargin = ScreenUtils.dpToPx(mContext, 12.0f)
        }
    }

    private fun turnToFortyFiveDaysPage(context: Context) {
        ServiceLocator.getInstance().getService(FortyFiveDaysService::class.java)
            ?.openFortyFiveDays(context, "home_page")
    }

    fun loadAd() {
        // mContext has to be an Activity, otherwise this cast throws ClassCastException.
        AdLoader.loadAd(mContext as Activity, binding.adContainer, "ly_weather_15day_corner")
    }

    override fun bindData(bean: LyHome15DayBean?, payloads: MutableList<Any>?) {
        // A null bean leaves the views as they were last bound.
        bean ?: return

        // Null or empty payloads mean a full rebind; any payload means a partial update.
        if (payloads.isNullOrEmpty()) {
            LyStatisticHelper.nearbydayShow()
            showHourFocus(bean)
            show24Hour(bean)
            loadAd()
        } else {
            try {
                for (i in payloads.indices) {
                    // A payload that is not an UpdateType throws here. The catch below ends the
                    // loop, so the payloads after it are not handled.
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
