/*
 * Binds one row per upcoming day with date, day and night sky icons and text, temperature range,
 * wind, pressure, humidity and UV, and opens that day's detail page on tap. The constructor scans
 * the list once to find a single lowest and highest temperature and humidity, and convert compares
 * each row with these fields to pick highlight colors. Because the extremes are computed only in
 * init, data set later is not measured.
 */
package com.dallelor.weather.main.adapter

import android.graphics.Color
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.comm.common_res.entity.D45WeatherX
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import unnamed.CachedAppSettings
import unnamed.DayDetailNavigator
import unnamed.FloatFormatter
import unnamed.SkyconConverter
import unnamed.SkyconTextMapper
import unnamed.click
import unnamed.getColorCompat
import kotlin.math.roundToInt

/**
 * 主要用来展示近3天的天气
 */
class LyHome3DayAdapter @JvmOverloads constructor(day3List: ArrayList<D45WeatherX>? = null)
    : SelectAdapter<D45WeatherX, BaseViewHolder>(R.layout.ly_item_home_3_day, day3List) {
    /**
     * 未来3天的最低温
     */
    var minTemp: Int? = null

    /**
     * 未来3天的最高温
     */
    var maxTemp: Int? = null

    /**
     * 未来3天的最大湿度
     */
    var maxHumidity: Int? = null

    /**
     * 未来3天的最小湿度
     */
    var minHumidity: Int? = null

    /**
     * First pass keeps running minimum and maximum values; a null field means no day has been seen
     * yet, so the first value is stored as it is. Humidity is rounded to an Int, and days without
     * it are skipped.
     */
    init {
        for (bean in data) {
            bean.minTemp.let {
                minTemp?.apply {
                    if (it < this) minTemp = it
                } ?: kotlin.run { minTemp = it }
            }
            bean.maxTemp.let { maxT ->
                maxTemp?.let { if (maxT > it) maxTemp = maxT } ?: kotlin.run { maxTemp = maxT }
            }
            bean.humidityFloat?.roundToInt()?.let {
                maxHumidity?.let { d -> if (it > d) maxHumidity = it } ?: kotlin.run { maxHumidity = it }
                minHumidity?.let { d -> if (it < d) minHumidity = it } ?: kotlin.run { minHumidity = it }
            }
        }
        // Humidity extremes stay only when notable: with rounded humidities 40, 50 and 70, min 40
        // stays (below 45) and max 70 stays (above 66), while a min of 50 or a max of 60 would be
        // cleared.
        if ((minHumidity ?: 0) >= 45) {
            minHumidity = null
        }
        if ((maxHumidity ?: 0) <= 66) {
            maxHumidity = null
        }
        var minTempCount = 0 // 最低温个数
        var maxTempCount = 0 // 最高温个数
        var minHumidityCount = 0 // 最小湿度个数
        var maxHumidityCount = 0 // 最大湿度个数

        for (bean in data) {
            minTemp?.apply {
                if (bean.minTemp == this) {
                    minTempCount++
                }
            }
            maxTemp?.apply {
                if (bean.maxTemp == this) {
                    maxTempCount++
                }
            }
            if (bean.humidityFloat?.roundToInt() == minHumidity) {
                minHumidityCount++
            }
            if (bean.humidityFloat?.roundToInt() == maxHumidity) {
                maxHumidityCount++
            }
        }

        // The counts above track how many days match each extreme, and a tie clears it so no day
        // is highlighted: min temperatures 18, 18, 20 give a count of 2, and minTemp becomes null.
        if (minTempCount > 1) minTemp = null
        if (maxTempCount > 1) maxTemp = null
        if (minHumidityCount > 1) minHumidity = null
        if (maxHumidityCount > 1) maxHumidity = null

    }

    /**
     * The early returns leave rows with no skycon or wind unbound, so their views keep whatever an
     * earlier binding put there.
     */
    override fun convert(helper: BaseViewHolder, item: D45WeatherX, isSelect: Boolean) {
        val position = helper.layoutPosition
        val skycon = item.skycon ?: return
        val wind = item.wind ?: return

        val greenTextColor = Color.parseColor("#0070FF")
        val redTextColor = Color.parseColor("#FF0C0C")
        var textColor = mContext.getColorCompat( R.color.app_theme_text_first_level)
        val minT = item.minTemp
        val maxT = item.maxTemp

        // Max temperature takes redTextColor only on the single day that equals maxTemp, and min
        // temperature takes greenTextColor only on the day that equals minTemp. Wind turns red
        // when its parsed level is above 5.
        helper.setText(R.id.tvDateInfo, item.getDateDesc(3))
                .setImageDrawable(R.id.ivWeatherDay, SkyconConverter.getSkyconDrawable(LyMainApp.getContext(), skycon.day, false))
                .setText(R.id.tvWeatherDay, SkyconTextMapper.getSkyconText(skycon.day))
                .setText(R.id.tvTempMax, "$maxT°")
                .setTextColor(
                        R.id.tvTempMax,
                        (if (null == maxTemp || maxTemp!! != maxT) textColor else redTextColor)
                )
                .setImageDrawable(R.id.ivWeatherNight, SkyconConverter.getSkyconDrawable(LyMainApp.getContext(), skycon.night, true))
                .setText(R.id.tvWeatherNight, SkyconTextMapper.getSkyconText(skycon.night))
                .setText(R.id.tvTempMin, "$minT°")
                .setTextColor(
                        R.id.tvTempMin,
                        (if (null == minTemp || minTemp!! != minT) textColor else greenTextColor)
                )
                .setText(R.id.tvWind, item.windDirection + item.windValue)
                .setTextColor(
                        R.id.tvWind,
                        (if (FloatFormatter.parseWindLevel(wind.windValue) <= 5) textColor else redTextColor)
                )
                .setText(R.id.tvPressureValue, item.pressureValue + "hPa")
                .setText(R.id.tvHumidityValue, item.humidityValue).apply {
                    // The rounded humidity picks greenTextColor if it equals minHumidity, or else
                    // redTextColor if it equals maxHumidity. Otherwise, or when the day has no
                    // humidity, the theme color stays.
                    item.humidityFloat?.apply {
                        val humidityInt = this.roundToInt()
                        val selectColor = if (null != minHumidity && humidityInt == minHumidity) {
                            greenTextColor
                        } else if (null != maxHumidity && humidityInt == maxHumidity) {
                            redTextColor
                        } else {
                            null
                        }
                        selectColor?.apply { textColor = this }
                    }
                    this.setTextColor(R.id.tvHumidityValue, textColor) //湿度的颜色单独处理
                }.setText(R.id.tvUltravioletValue, item.ultravioletValue)
        val rlRoot = helper.getView<View>(R.id.rlRoot)
        // A tap logs a click and opens the detail screen for this item's date, using the cached
        // area code and city name rather than data from the item.
        rlRoot.click {
            LyStatisticHelper.contrastClick("天气详情")
            DayDetailNavigator.navigate(
                mContext,
                CachedAppSettings.getInstance().getCachedAreaCode(),
                CachedAppSettings.getInstance().getCachedCityName(),
                item.dateStr
            )
        }
        val lottieBg = helper.getView<LottieAnimationView>(R.id.lottieBg)
        SkyconTextMapper.setLottieBg(lottieBg, skycon.all)

    }
}
