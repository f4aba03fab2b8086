/*
 * Recycler item holder that shows the day-weather entries of a LyDaysThreeItemBean in a horizontal
 * inner list. bindData rebuilds the list only when the item's refresh flag is set. It hides the
 * root view if the list is null or empty, then clears the flag. Tapping a day opens its detail
 * screen using the cached area code and city name, then logs a statistic for that position.
 */
package com.dallelor.weather.main.holder

import androidx.recyclerview.widget.LinearLayoutManager
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyStatisticHelper
import com.dallelor.weather.databinding.LyItemThreeDaysWeatherBinding
import com.dallelor.weather.main.adapter.LyHomeThreeDaysAdapter
import com.dallelor.weather.main.bean.item.LyDaysThreeItemBean
import unnamed.CachedAppSettings
import unnamed.DayDetailNavigator

class LyHomeThreeDaysHolder(
    private val binding: LyItemThreeDaysWeatherBinding
) : TsCommItemHolder<LyDaysThreeItemBean>(binding.root) {

    /**
     * Created on first access in init; onDayClick is passed as its item-click callback.
     */
    private val threeDaysAdapter: LyHomeThreeDaysAdapter by lazy {
        LyHomeThreeDaysAdapter(::onDayClick)
    }

    init {
        binding.innerRecyclerView.run {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = threeDaysAdapter
        }
    }

    private fun onDayClick(dayWeather: D45WeatherX, index: Int) {
        val prefs = CachedAppSettings.getInstance()
        DayDetailNavigator.openDayDetail(
            this.context,
            prefs.getCachedAreaCode(),
            prefs.getCachedCityName(),
            dayWeather.dateStr
        )
        // Only positions 0 to 2 are logged; a tap at any other index opens the detail but records
        // nothing.
        when (index) {
            0 -> LyStatisticHelper.homeClick("7", "today")
            1 -> LyStatisticHelper.homeClick("8", "tomorrow")
            2 -> LyStatisticHelper.homeClick("9", "aftertomorrow")
        }
    }

    override fun bindData(item: LyDaysThreeItemBean?, payloads: List<Any>?) {
        item?.let {
            if (it.refresh) {
                if (it.threeDays?.isNotEmpty() == true) {
                    setHomeViewVisible(binding.homeRootView)
                    threeDaysAdapter.setNewData(it.threeDays)
                } else {
                    setHomeViewGone(binding.homeRootView)
                }
                // Clearing the flag makes a rebind of the same bean, as on scroll, keep the
                // current list instead of resetting the adapter.
                it.refresh = false
            }
        }
    }
}
