/*
 * Binds 15-day forecast items into rows, each drawing one segment of a day line chart and a night
 * line chart. Day segments use maxTemp and night segments use minTemp. The constructor scans the
 * list once for the lowest and highest value of each series. Every row then scales its point
 * against those shared bounds and joins it to the next item's value, so the segments read as one
 * continuous line across rows.
 */
package com.dallelor.weather.main.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.Skycon
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.business.widget.LyHome15DayChartView
import unnamed.CachedAppSettings
import unnamed.ContextResourceExt
import unnamed.DayDetailNavigator
import unnamed.LunarCalendarUtils
import unnamed.SkyconConverter
import unnamed.SkyconTextMapper
import unnamed.setClickListener
import unnamed.setViewPadding

class LyHome15DayAdapter(day15List:ArrayList<D45WeatherX>? = null) :
    SelectAdapter<D45WeatherX, BaseViewHolder>(
        R.layout.ly_item_home_15_day,day15List
    ) {
    //定义最高气温和最低气温
    var dayMinTemp = 0
    var dayMaxTemp = 0
    var nightMinTemp = 0
    var nightMaxTemp = 0
    /**
     * The first item seeds both bounds of each series. For example, maxTemps 20, 25, 18 give
     * dayMin 18 and dayMax 25. An empty list leaves all four bounds at 0.
     */
    init {
        //计算最高气温和最低气温
        for ((i, entity) in data.withIndex()) {
            val temp = entity.maxTemp
            if (i == 0) {
                dayMinTemp = temp
                dayMaxTemp = temp
            } else {
                // An else-if is enough here, because once min ≤ max a value cannot be both below
                // the minimum and above the maximum.
                if (temp < dayMinTemp) {
                    dayMinTemp = temp
                } else if (temp > dayMaxTemp) {
                    dayMaxTemp = temp
                }
            }
            val nightTemp = entity.minTemp
            if (i == 0) {
                nightMinTemp = nightTemp
                nightMaxTemp = nightTemp
            } else {
                if (nightTemp < nightMinTemp) {
                    nightMinTemp = nightTemp
                } else if (nightTemp > nightMaxTemp) {
                    nightMaxTemp = nightTemp
                }
            }
        }
    }
    override fun convert(helper: BaseViewHolder, item: D45WeatherX, isSelect: Boolean) {
        val position = helper.layoutPosition
        val skycon: Skycon? = item.skycon
        // Rows whose skycon is null return here and receive no binding at all.
        if (skycon == null) return
        // The next item supplies the far end of this row's line segment. The last row has none, so
        // it passes 0 as the next value and final = true.
        var nextEntity: D45WeatherX? = null
        if (position != data.size - 1) {
            nextEntity = data[position + 1]
        }
        val dayChartView: LyHome15DayChartView = helper.getView<LyHome15DayChartView>(R.id.chartViewDay)
        val nightChartView: LyHome15DayChartView = helper.getView<LyHome15DayChartView>(R.id.chartViewNight)
        // The orange day chart plots max temperatures. The blue night chart below plots min
        // temperatures, each against its own range from init.
        dayChartView.updateChart(
            dayMinTemp,
            dayMaxTemp,
            item.maxTemp,
            nextEntity?.maxTemp ?: 0,
            lineColor = Color.parseColor("#FF8222"),
            circleCenterColor = Color.parseColor("#FF8222"),
            final = nextEntity == null
        )
        nightChartView.updateChart(
            nightMinTemp,
            nightMaxTemp,
            item.minTemp,
            nextEntity?.minTemp ?: 0,
            lineColor = Color.parseColor("#22C3FF"),
            circleCenterColor = Color.parseColor("#22C3FF"),
            final = nextEntity == null
        )

        // setGone shows the selection background when isSelect is true and removes it otherwise.
        // The day icon and night icon are requested with a different boolean.
        helper.setText(R.id.tvDateInfo, item.getDateDesc(3))
            .setText(R.id.tvDate, item.currentDateForNormal)
            .setImageDrawable(
                R.id.ivWeatherDay,
                SkyconConverter.getSkyconDrawable(LyMainApp.getContext(), skycon.day, false)
            )
            .setText(R.id.tvWeatherDay, SkyconTextMapper.getSkyconText(skycon.day))
            .setImageDrawable(
                R.id.ivWeatherNight,
                SkyconConverter.getSkyconDrawable(LyMainApp.getContext(), skycon.night, true)
            )
            .setText(R.id.tvWeatherNight, SkyconTextMapper.getSkyconText(skycon.night))
            .setText(R.id.tvWind, item.windDirection)
            .setText(R.id.tvWindPower, item.windValue)
            .setGone(R.id.bgSelected, isSelect)
        //温度
        helper.getView<TextView>(R.id.tvTempMin).text = (item.minTemp.toString()+"°")

        //点击
        val rlRoot = helper.getView<View>(R.id.rlRoot)
        // A tap logs the item's date and opens the day detail for that date. The area code and
        // city name come from CachedAppSettings.
        rlRoot.setClickListener {
            LyStatisticHelper.nearbydayClick(item.currentDateForNormal)
            DayDetailNavigator.open(
                mContext,
                CachedAppSettings.instance.getCachedAreaCode(),
                CachedAppSettings.instance.getCachedCityName(),
                item.getDateStr()
            )
        }
        // The right padding is taken from a dimension resource and applied on every bind.
        val dimension = ContextResourceExt.getDimenOffset(mContext, R.dimen.home_15_day_padding_width)
        rlRoot.setViewPadding(right = dimension)

        helper.getView<TextView>(R.id.tvLunarDate).text = LunarCalendarUtils.getLunarDate(item.date)
        helper.getView<TextView>(R.id.tvTempMax).text = (item.maxTemp.toString()+"°")
        val lottieView: LottieAnimationView = helper.getView<LottieAnimationView>(R.id.lottieDay)
        SkyconTextMapper.setLottieAnimation(lottieView, skycon.all)
    }
}
