/*
 * Binds the weather-list row. Each bind sends a show statistic, clears the container, and inserts
 * a fresh view that WeatherListService creates. When the service returns null, the container stays
 * empty.
 */
package com.component.modifycity.holders

import com.comm.common_res.holder.TsCommItemHolder
import com.component.modifycity.bean.LyWeatherListItemBean
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherListBinding
import com.component.statistic.helper.LyWeatherListStatisticHelper
import com.service.weatherlist.WeatherListService
import unnamed.ServiceLocator

class LyWeatherListHolder(var binding: LyLayoutItemSearchWeatherListBinding)
    : TsCommItemHolder<LyWeatherListItemBean>(binding.root) {
    override fun bindData(t: LyWeatherListItemBean?, payloadList: List<Any>?) {
        LyWeatherListStatisticHelper.weatherlistShow()
        // Cleared first, so repeated binds do not stack several list views.
        binding.container.removeAllViews()
        val viewGroup = ServiceLocator.getInstance().getService(WeatherListService::class.java)
                .createWeatherListView(context)
        viewGroup?.let {
            binding.container.addView(it)
        }
    }

}
