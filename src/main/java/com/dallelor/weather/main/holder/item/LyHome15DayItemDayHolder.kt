/*
 * Binds one row of the 15-day list: date texts, the temperature range, day and night weather text
 * and icons, the air-quality grade, and a click that opens the detail page for that date.
 * setLastView hides the divider on the final row.
 */
package com.dallelor.weather.main.holder.item

import android.view.View
import com.comm.common_res.holder.TsCommItemHolder
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.databinding.LyViewDay15DayBinding
import com.dallelor.weather.main.bean.item.LyHome15DayItemBean
import unnamed.CachedAppSettings
import unnamed.DayDetailNavigator
import unnamed.ClickGuard
import unnamed.SkyconConverter
import unnamed.SkyconTextMapper

/**
 * 15天天气
 */
class LyHome15DayItemDayHolder(
    val binding: LyViewDay15DayBinding
) : TsCommItemHolder<LyHome15DayItemBean>(binding.root) {


    /**
     * Only the last row loses its divider, and every other row shows it.
     */
    override fun setLastView(isLastView: Boolean) {
        if (isLastView) {
            binding.divideLine.visibility = View.GONE
        } else {
            binding.divideLine.visibility = View.VISIBLE
        }
    }

    override fun bindData(bean: LyHome15DayItemBean?, payloads: MutableList<Any>?) {
        // A null bean or null data returns early, leaving the row's previous content on screen.
        val data = bean?.data ?: return
        //日期特殊格式
        binding.tvDateInfo.text = data.getDateDesc(3)
        //日期普通格式
        binding.tvDate.text = data.currentDateForNormal
        //气温范围
        binding.tvTemp.text = "${data.minTemp}~${data.maxTemp}°"
        //白天文案
        binding.dayDesc.text = SkyconTextMapper.getSkyconText(data.skycon?.day)
        //晚上文案
        binding.nightDesc.text = SkyconTextMapper.getSkyconText(data.skycon?.night)
        //白天天气图标，白天天气false
        binding.daySkycon.setImageDrawable(SkyconConverter.getSkyconDrawable(LyMainApp.getContext(), data.skycon?.day, false))
        //晚上天气图标，晚上天气true
        binding.nightSkycon.setImageDrawable(SkyconConverter.getSkyconDrawable(LyMainApp.getContext(), data.skycon?.night, true))
        //空气质量
        binding.air.setAirQualityGrade(data.getAqiValue().toDouble(),false)
        binding.rootView.setOnClickListener {
            // A click that comes too soon after the last one, as judged by ClickGuard, is ignored.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Area code and city name are read from the cache when the click happens, while
            // dateStr comes from the data captured at bind time.
            DayDetailNavigator.navigate(mContext, CachedAppSettings.getInstance().getCachedAreaCode(), CachedAppSettings.getInstance().getCachedCityName(), data.dateStr)
        }
    }
}
