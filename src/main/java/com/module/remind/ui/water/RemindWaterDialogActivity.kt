/*
 * Shows a dialog-style reminder for one city with today's and tomorrow's icon and temperature
 * range, a precipitation line and, if enabled, an air-quality line. Launcher.start packs the city
 * and remindType into the intent extras, and remindType picks the day the two lines describe: 0
 * means today, anything else means tomorrow. initView records the exposure, wires the close button
 * and double-tap dismissal, then calls showWeather. showWeather requests the data and, in its
 * callback, fills the header before running showWater and then showAirQuality on the same result.
 */
package com.module.remind.ui.water

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.component.statistic.helper.RemindStatisticHelper
import com.module.remind.databinding.ActivityRemindWaterDialogBinding
import com.module.remind.request.RemindRequest
import com.module.remind.ui.BaseRemindActivity
import com.service.bean.HoursEntity
import com.service.bean.RemindType
import com.service.bean.WeatherData
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.ScrollToRemindCityEvent
import org.simple.eventbus.EventBus
import unnamed.ClickGuard
import unnamed.DateHelper
import unnamed.DateTimeUtils
import unnamed.HourFilter
import unnamed.RemindCache
import unnamed.ServiceLocator
import unnamed.ViewClickUtils
import unnamed.WeatherDisplayHelper
import java.util.Calendar

class RemindWaterDialogActivity : BaseRemindActivity<ActivityRemindWaterDialogBinding>() {
    val remindType: Int by lazy {
        // Read on first access, so it can be read only after the intent is set. It throws only
        // when there are no extras at all; if extras exist but lack the key, getInt returns 0 and
        // the dialog shows today.
        intent.extras?.getInt(REMIND_TYPE) ?: throw Exception("缺少必传参数")
    }
    private val elementContent: String = "桌面"
    /**
     * Tag handed to the main screen from the precipitation detail button; the air-quality button
     * passes its own literal tag instead.
     */
    private val remindFrom = "降水提醒—桌面"


    companion object Launcher {
        private const val REMIND_TYPE = "remind_type"
        fun start(context: Context?, remindCity: AttentionCityEntity, remindType: Int) {
            Intent(context, RemindWaterDialogActivity::class.java).also {
                val bundle = Bundle()
                // Stored under a literal key rather than a constant, so any code reading the city
                // back must use exactly "remind_city".
                bundle.putSerializable("remind_city", remindCity)
                bundle.putInt(REMIND_TYPE, remindType)
                it.putExtras(bundle)
                // With a null context the intent is built but nothing starts, and no error is
                // raised.
                context?.startActivity(it)
            }
        }
    }

    /**
     * 空气质量
     */
    private fun showAirQuality(results: WeatherData) {
        //空气质量开关
        val isAirQualityOpen = RemindCache.isRemindSwitchOn(RemindType.AIR_QUALITY)
        val mDateHelper = DateHelper
        //给定日期的空气质量
        val aqi = results.day2List?.firstOrNull { day2 ->
            if (remindType == 0) {
                // Picks the day the card describes: today when remindType is 0, tomorrow
                // otherwise.
                mDateHelper.isSameDay(day2.curDate, mDateHelper.today())
            } else {
                mDateHelper.isSameDay(day2.curDate, mDateHelper.tomorrow())
            }
        }?.aqi
        // The card is hidden when the switch is off or when no day entry matches or that entry has
        // no aqi.
        if (isAirQualityOpen && aqi != null) {
            binding.rlAirQuality.visibility = View.VISIBLE
            //今天 明天空气质量ui表示
            val airQualityStr = buildString {
                if (remindType == 0) append("今天") else append(
                    "明天"
                )
                append("空气")
                // Both the level text and the advice come from the daily average aqi.avg.
                append(WeatherDisplayHelper.getAqiLevel(aqi.avg))
                append(WeatherDisplayHelper.getAqiAdvice(aqi.avg))
            }
            binding.tvAirQuality.text = airQualityStr
            //数据更新
            val dataUpdateTime = "数据${
                DateTimeUtils.formatHourMinute(
                    System.currentTimeMillis()
                )
            }更新"
            binding.tvAirQualityUpdateTime.text = dataUpdateTime
            //详情
            ViewClickUtils.setSafeClickListener(binding.ivAirQualityDetail) {
                RemindStatisticHelper.remindWeatherClick(
                    elementContent,
                    "查看详情"
                )
                // Opens the main screen with a source tag, posts an event carrying remindCity,
                // then opens the air-quality screen second and closes this dialog.
                val postcard = ServiceLocator.getRouter().build("/main/MainActivity")
                val bundle = Bundle()
                bundle.putString("remind_from", "空气提醒—桌面")
                postcard.with(bundle).navigation()
                EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))
                ServiceLocator.getRouter().build("/app/AirQualityActivity").navigation()
                finish()
            }
        } else {
            binding.rlAirQuality.visibility = View.GONE
        }
    }

    /**
     * 降水提醒
     */
    private fun showWater(results: WeatherData) {
        val isWaterOpen = RemindCache.isRemindSwitchOn(RemindType.WATER)
        val mDateHelper = DateHelper
        //给定日期的天气
        val h24 = results.h24_weather?.filter { weather ->
            val date = mDateHelper.parseDate(weather.date ?: "")
            if (remindType == 0) {
                HourFilter.isToday(date)
            } else {
                HourFilter.isTomorrow(date)
            }
        }
        // Hidden when the switch is off or no hourly entry falls on the chosen day.
        if (isWaterOpen && !h24.isNullOrEmpty()) {
            binding.rlWater.visibility = View.VISIBLE
            // Takes the earliest listed hour whose sky text contains the rain or snow character;
            // null means the "no rain" sentence is shown.
            val weatherH24: HoursEntity? = h24.firstOrNull {
                val weatherStr = WeatherDisplayHelper.getSkyconText(it.skycon)
                weatherStr.contains("雨") || weatherStr.contains("雪")
            }
            binding.tvWater.text = buildString {
                if (weatherH24 != null) {
                    val calendar = Calendar.getInstance()
                    // buildString is inline, so this return leaves showWater itself. When the date
                    // fails to parse, the card stays visible, but its text, update time and detail
                    // listener are not set in this call.
                    val date = mDateHelper.parseDate(weatherH24.date ?: "") ?: return
                    calendar.time = date
                    // Uses the device's default time zone. For an entry at 14:30 with remindType
                    // 0, the text is "今天14点会有" followed by the sky text and the umbrella hint.
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    if (remindType == 0)
                        append("今天")
                    else
                        append("明天")
                    append(hour)
                    append("点会有")
                    append(WeatherDisplayHelper.getSkyconText(weatherH24.skycon))
                    append("，出门要带伞哦！")
                } else {
                    if (remindType == 0)
                        append("今天")
                    else
                        append("明天")
                    append("不会下雨！")
                }
            }
            val dataUpdateTime = "数据${
                DateTimeUtils.formatHourMinute(
                    System.currentTimeMillis()
                )
            }更新"
            // The timestamp shows when this dialog rendered, taken from the system clock, not when
            // the weather data was produced.
            binding.tvWaterUpdateTime.text = dataUpdateTime
            ViewClickUtils.setSafeClickListener(binding.ivWaterDetail) {
                RemindStatisticHelper.remindWeatherClick(
                    elementContent,
                    "查看详情"
                )
                val postcard = ServiceLocator.getRouter().build("/main/MainActivity")
                val bundle = Bundle()
                bundle.putString("remind_from", remindFrom)
                postcard.with(bundle).navigation()
                EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))
                finish()
            }
        } else {
            binding.rlWater.visibility = View.GONE
        }
    }

    /**
     * 请求天气数据，展示当天与次日天气
     */
    private fun showWeather() {
        // Requests daily, hourly and real-time fields in one call; the callback handles all
        // rendering, and a null result leaves the views untouched.
        RemindRequest.getWeatherData(
            remindCity,
            "d45_weather,h24_weather,realTime"
        ) { results: WeatherData? ->
            if (results != null) {
                val mDateHelper = DateHelper
                // If the daily list lacks today or tomorrow, the callback returns early, so
                // neither the header nor the water and air cards are updated.
                val today = results.day2List?.firstOrNull { day2 ->
                    mDateHelper.isSameDay(day2.curDate, mDateHelper.today())
                } ?: return@getWeatherData
                val tomorrow = results.day2List?.firstOrNull { day2 ->
                    mDateHelper.isSameDay(day2.curDate, mDateHelper.tomorrow())
                } ?: return@getWeatherData
                //当天与次日的天气图标
                binding.ivTodaySkycon.setImageDrawable(today.getSkyconAll(this))
                // The WithoutVerify variant formats the range without a validity check.
                binding.tvTodayTemp.text = today.getTempScopeValueWithoutVerify()
                binding.ivTomorrowSkycon.setImageDrawable(tomorrow.getSkyconAll(this))
                binding.tvTomorrowTemp.text = tomorrow.getTempScopeValueWithoutVerify()

                //降水提醒
                showWater(results)

                //空气质量
                showAirQuality(results)
            }
        }
    }

    override fun initView() {
        // Records the exposure once per initView call, before any data arrives.
        RemindStatisticHelper.remindWeatherChulai(elementContent)
        ViewClickUtils.setSafeClickListener(binding.ivFinish) {
            RemindStatisticHelper.remindWeatherClick(elementContent, "关闭")
            finish()
        }
        // Both background views share this block. The dialog closes only when ClickGuard
        // reports a double click; a single tap leaves it open.
        val doubleClickBlock: (View) -> Unit = {
            if (ClickGuard.isFastClick()) {
                RemindStatisticHelper.remindWeatherClick(elementContent, "双击")
                finish()
            }
        }
        //双击事件
        binding.vParent.setOnClickListener {
            doubleClickBlock.invoke(it)
        }
        //根布局双击事件
        binding.vRoot.setOnClickListener {
            doubleClickBlock.invoke(it)
        }
        // The weather request is made last, after all click listeners are attached.
        showWeather()

    }
}
