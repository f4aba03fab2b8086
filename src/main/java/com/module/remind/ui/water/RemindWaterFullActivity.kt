/*
 * Shows a full-screen precipitation and air-quality reminder for one city, for today or tomorrow.
 * initView fills the date, weekday, lunar date and city name, then showWeather requests weather
 * data. The callback fills today's and tomorrow's forecast cards, the water and air sections and a
 * looping background video for the current sky condition. remindType chooses which day the water
 * and air sections describe. Each section's detail link and the location link log a statistic,
 * open the main screen with a "remind_from" label, post an EventBus event for the city and finish
 * this activity, and an upward fling also finishes it.
 */
package com.module.remind.ui.water

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.isVisible
import com.comm.common_sdk.base.http.HostUrls
import com.component.statistic.helper.RemindStatisticHelper
import com.module.remind.databinding.ActivityRemindWaterFullBinding
import com.module.remind.request.RemindRequest
import com.module.remind.ui.BaseRemindActivity
import com.service.bean.RemindType
import com.service.bean.WeatherData
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.RemindRefreshPositionCityEvent
import com.service.event.ScrollToRemindCityEvent
import org.simple.eventbus.EventBus
import java.io.IOException
import java.util.Calendar
import unnamed.DateHelper
import unnamed.DateTimeUtils
import unnamed.HourFilter
import unnamed.LunarUtils
import unnamed.RemindCache
import unnamed.ServiceLocator
import unnamed.VideoDownloader
import unnamed.ViewClickUtils
import unnamed.WeatherDisplayHelper
import unnamed.CalendarUtils

/**
 * 降水全屏提醒
 */
class RemindWaterFullActivity : BaseRemindActivity<ActivityRemindWaterFullBinding>() {
    /**
     * Element label passed to every RemindStatisticHelper call in this activity.
     */
    private val elementContent = "锁屏"
    /**
     * Sent as "remind_from" by the location and water links; the air-quality link sends its own
     * label.
     */
    private val remindFrom = "降水提醒—锁屏"
    /**
     * Read once, on first use. It throws only when the intent has no extras at all, since a
     * missing key yields 0. 0 selects today and any other value selects tomorrow.
     */
    val remindType: Int by lazy {
        intent.extras?.getInt(REMIND_TYPE) ?: throw Exception("缺少必传参数")
    }

    companion object {
        private const val REMIND_TYPE = "remind_type"
        /**
         * Packs the city under "remind_city" and the type under REMIND_TYPE, the key remindType
         * reads back.
         */
        fun start(context: Context?, remindCity: AttentionCityEntity, remindType: Int) {
            val intent = Intent(context, RemindWaterFullActivity::class.java)
            intent.putExtras(Bundle().apply {
                putSerializable("remind_city", remindCity)
                putInt(REMIND_TYPE, remindType)
            })
            context?.startActivity(intent)
        }
    }

    /**
     * Built on first touch, with this activity as both context and the target the listener
     * finishes.
     */
    private val gestureDetector by lazy {
        GestureDetector(this, FlingDismissListener(this))
    }

    override fun initView() {
        RemindStatisticHelper.remindWeatherChulai(elementContent)
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so March gives 2 and shows as "3月".
        binding?.tvDate?.text = "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DATE)}日"
        binding?.tvWeek?.text = CalendarUtils.getWeekName(calendar)
        binding?.tvLunar?.text = LunarUtils.getLunarDate(System.currentTimeMillis())
        // The location icon and the "定位不准" link appear only for a city whose isPosition is 1.
        binding?.ivWeatherLocation?.isVisible = remindCity.isPosition == 1
        binding?.tvWeatherAddress?.text = remindCity.cityName
        binding?.tvLocation?.isVisible = remindCity.isPosition == 1
        binding?.tvLocation?.run {
            // Sends the user back to the main screen, asks for the positioned city to be
            // refreshed, then closes with no transition animation.
            ViewClickUtils.clicks(this) {
                RemindStatisticHelper.remindWeatherClick(elementContent, "定位不准")
                ServiceLocator.getInstance().build("/main/MainActivity")
                    .with(Bundle().apply { putString("remind_from", remindFrom) })
                    .navigation()
                EventBus.getDefault().post(RemindRefreshPositionCityEvent(remindCity))
                finish()
                overridePendingTransition(0, 0)
            }
            // The underline is added to the paint's other flags.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
        showWeather()
    }

    /**
     * Fetches 45-day, 24-hour and real-time data in one request. A null response leaves every view
     * as laid out. If either today or tomorrow is missing from day2List, return@let skips the
     * rest: the cards, water, air and video.
     */
    private fun showWeather() {
        RemindRequest.getWeatherData(
            remindCity,
            "d45_weather,h24_weather,realTime"
        ) { resp ->
            resp?.let { results ->
                val todayD45 =
                    results.day2List?.find { DateHelper.isSameDay(it.curDate, DateHelper.today()) } ?: return@let
                val tomorrowD45 =
                    results.day2List?.find { DateHelper.isSameDay(it.curDate, DateHelper.tomorrow()) } ?: return@let
                binding?.ivTodaySkycon?.setImageDrawable(todayD45.getSkyconAll(this))
                binding?.tvTodayTemp?.text = todayD45.getTempScopeValueWithoutVerify()
                binding?.ivTomorrowSkycon?.setImageDrawable(tomorrowD45.getSkyconAll(this))
                binding?.tvTomorrowTemp?.text = tomorrowD45.getTempScopeValueWithoutVerify()
                // Both cards always show today and tomorrow, while these two sections pick the day
                // by remindType.
                showWater(results)
                showAirQuality(results)
                results.realTime?.also {
                    // The URL is keyed by the real-time skycon code. Once downloaded, the local
                    // file named after that URL is handed to setVideoView.
                    val realSkyconUrl =
                        HostUrls.getStaticHost() + "/video/background/1108/${it.skycon}.mp4"
                    VideoDownloader.download(this, it.skycon, realSkyconUrl, {
                        setVideoView(
                            VideoDownloader.getVideoFile(
                                this,
                                VideoDownloader.getFileName(realSkyconUrl)
                            ).path
                        )
                    })
                }
            }
        }
    }

    private fun showAirQuality(results: WeatherData) {
        // The section shows only when the air-quality switch is on and the chosen day has an aqi
        // value.
        val remindSwitch = RemindCache.isRemindSwitchOn(RemindType.AIR_QUALITY)
        val airQuality = results.day2List?.find {
            if (remindType == 0) {
                DateHelper.isSameDay(it.curDate, DateHelper.today())
            } else {
                DateHelper.isSameDay(it.curDate, DateHelper.tomorrow())
            }
        }?.aqi
        if (!remindSwitch || airQuality == null) {
            binding?.rlAirQuality?.isVisible = false
        } else {
            binding?.rlAirQuality?.isVisible = true
            // Day word, level and advice all derive from the aqi avg, giving text such as "今天空气"
            // followed by that level and advice.
            val airQualityAndAdvice =
                "${if (remindType == 0) "今天" else "明天"}空气${
                    WeatherDisplayHelper.getAqiLevel(airQuality.avg)
                }${WeatherDisplayHelper.getAqiAdvice(airQuality.avg)}"
            binding?.tvAirQuality?.text = airQualityAndAdvice
            // The stamp is the device's current time, not a time taken from the data.
            binding?.tvAirQualityUpdateTime?.text =
                "数据${DateTimeUtils.formatHourMinute(System.currentTimeMillis())}更新"
            binding?.ivAirQualityDetail?.run {
                ViewClickUtils.clicks(
                    this
                ) {
                    RemindStatisticHelper.remindWeatherClick(elementContent, "查看详情")
                    // Opens the main screen, posts the scroll event, then opens the air-quality
                    // screen above it before finishing.
                    ServiceLocator.getInstance().build("/main/MainActivity")
                        .with(Bundle().apply { putString("remind_from", "空气提醒—锁屏") })
                        .navigation()
                    EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))
                    ServiceLocator.getInstance().build("/app/AirQualityActivity").navigation()
                    finish()
                }
            }
        }
    }

    private fun showWater(results: WeatherData) {
        val remindSwitch = RemindCache.isRemindSwitchOn(RemindType.WATER)
        // Keeps only the hourly entries whose parsed date falls on the chosen day; a null date is
        // parsed as an empty string.
        val water = results.h24_weather?.filter {
            if (remindType == 0) {
                HourFilter.isToday(DateHelper.parseDate(it.date ?: ""))
            } else {
                HourFilter.isTomorrow(DateHelper.parseDate(it.date ?: ""))
            }
        }
        // The section shows only when the water switch is on and at least one hourly entry
        // matched.
        if (remindSwitch && !water.isNullOrEmpty()) {
            binding?.rlWater?.isVisible = true
            // Takes the earliest matching entry whose sky text contains rain or snow, in list
            // order.
            val rain =
                water.find { WeatherDisplayHelper.getSkyconText(it.skycon).let { it.contains("雨") || it.contains("雪") } }
            val text = if (rain != null) {
                Calendar.getInstance().also {
                    // If that entry's date does not parse, showWater returns here after rlWater
                    // was already shown, so the text and link are not set.
                    it.time =
                        DateHelper.parseDate(rain.date ?: "") ?: return
                }.get(Calendar.HOUR_OF_DAY)
                    .let {
                        "${if (remindType == 0) "今天" else "明天"}${it}点会有${
                            WeatherDisplayHelper.getSkyconText(
                                rain.skycon
                            )
                        }，出门要带伞哦！"
                    }
            } else {
                "${if (remindType == 0) "今天" else "明天"}不会下雨！"
            }
            binding?.tvWater?.text = text
            binding?.tvWaterUpdateTime?.text =
                "数据${DateTimeUtils.formatHourMinute(System.currentTimeMillis())}更新"
            // Unlike the air link, this one stays on the main screen after posting the scroll
            // event.
            binding?.ivWaterDetail?.run {
                ViewClickUtils.clicks(
                    this
                ) {
                    RemindStatisticHelper.remindWeatherClick(elementContent, "查看详情")
                    ServiceLocator.getInstance().build("/main/MainActivity")
                        .with(Bundle().apply { putString("remind_from", remindFrom) })
                        .navigation()
                    EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))
                    finish()
                }
            }
        } else {
            binding?.rlWater?.isVisible = false
        }
    }

    /**
     * Every touch reaching the activity goes to the fling detector, and its result is returned as
     * handled or not.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Blank paths are ignored. The setup is posted to the view's queue, and playback starts only
     * once the source is prepared. An IOException from setDataSource is printed and the video
     * stays idle.
     */
    fun setVideoView(videoUrl: String?) {
        if (videoUrl.isNullOrBlank()) return
        binding?.videoView?.post {
            try {
                binding?.videoView?.setDataSource(videoUrl)
                binding?.videoView?.setLooping(true)
                binding?.videoView?.setOnPreparedListener { binding?.videoView?.start() }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
