/*
 * Shows a full-screen weather warning and short forecast for one city, opened through launch with
 * the city and warning list stored as serializable extras. initView fills the date, weekday, lunar
 * date and city header, wires the location link, then calls showWarning and showWeather.
 * showWarning shows either a scrolling list for several warnings or a single card with a tappable
 * details image, and showWeather loads forecast data in a callback and, when real-time data
 * exists, downloads a background video that setVideoView plays in a loop. All touch events go to a
 * GestureDetector whose listener finishes the activity on an upward fling. The location link and
 * the details image both open the main screen with a remind_from extra, post an EventBus event
 * carrying remindCity, and finish.
 */
package com.module.remind.ui.warning

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import com.comm.common_sdk.base.http.HostUrls
import com.comm.common_sdk.utils.configureRecyclerView
import com.component.statistic.helper.RemindStatisticHelper
import com.cyberia.sky.R
import com.module.remind.adapter.RemindWarningAdapter
import com.module.remind.databinding.ActivityRemindWarningFullBinding
import com.module.remind.request.RemindRequest
import com.module.remind.ui.BaseRemindActivity
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.RemindRefreshPositionCityEvent
import com.service.event.ScrollToRemindCityEvent
import com.service.weather.service.WeatherServerDelegate
import java.io.IOException
import java.util.Calendar
import org.simple.eventbus.EventBus
import unnamed.CenteredImageSpan
import unnamed.DateHelper
import unnamed.ImageLoader
import unnamed.RemindCache
import unnamed.ServiceLocator
import unnamed.VideoDownloader
import unnamed.ViewClickUtils
import unnamed.ViewDrawableConverter
import unnamed.WeatherDisplayHelper
import unnamed.LunarUtils
import unnamed.CalendarUtils

class RemindWarningFullActivity : BaseRemindActivity<ActivityRemindWarningFullBinding>() {

    companion object ActivityLauncher {

        private const val WARNING_LIST = "warning_list"

        /**
         * With a null context the intent is still built, but the ?. call skips startActivity, so
         * nothing opens.
         */
        fun launch(
            context: Context?,
            remindCity: AttentionCityEntity,
            warningList: ArrayList<TsWarnWeatherPushEntity>
        ) {
            val intent = Intent(context, RemindWarningFullActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("remind_city", remindCity)
            bundle.putSerializable(WARNING_LIST, warningList)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    /**
     * Read once, on first access, from the "warning_list" extra; launch must have put it there,
     * since a missing extra makes the non-null cast throw.
     */
    val warningList: ArrayList<TsWarnWeatherPushEntity> by lazy {
        intent.extras?.getSerializable(WARNING_LIST) as ArrayList<TsWarnWeatherPushEntity>
    }

    /**
     * May be null; the details click uses ?. so a missing service only skips the warning push
     * screen.
     */
    val weatherServerDelegate: WeatherServerDelegate? by lazy {
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
    }

    private val elementContent = "锁屏"

    private val remindFrom = "预警提醒—锁屏"

    /**
     * Lazy, so the detector is built on the first touch event, once the activity exists.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(this, FlingDismissListener(this))
    }

    override fun initView() {
        RemindStatisticHelper.remindYujingChulai(elementContent)
        val instance = Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence the +1: a March date gives MONTH 2 and shows
        // "3月".
        binding.tvDate.text = "${instance[Calendar.MONTH] + 1}月${instance[Calendar.DATE]}日"
        binding.tvWeek.text = CalendarUtils.getWeekName(instance)
        binding.tvLunar.text = LunarUtils.getLunarDate(System.currentTimeMillis())
        // isPosition == 1 marks a located city; only then are the location icon and the tvLocation
        // link shown.
        binding.ivWeatherLocation.isVisible = remindCity.isPosition == 1
        binding.tvWeatherAddress.text = remindCity.cityName

        binding.tvLocation.isVisible = remindCity.isPosition == 1
        // The order matters: record the click, open the main screen, post the refresh event for
        // this city, then finish this screen.
        ViewClickUtils.click(binding.tvLocation) { view ->
            Tracker.onClick(view)
            RemindStatisticHelper.remindYujingClick(elementContent, "定位不准")
            ServiceLocator.getInstance().build("/main/MainActivity")
                .with(Bundle().apply {
                    putString("remind_from", remindFrom)
                }).navigation()
            EventBus.getDefault().post(RemindRefreshPositionCityEvent(remindCity))
            finish()
            // Called right after finish, so this screen closes with no exit animation.
            overridePendingTransition(0, 0)
        }
        // The underline is added to the paint's other flags.
        binding.tvLocation.paint.flags = binding.tvLocation.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        showWarning(warningList)
        showWeather()
    }

    /**
     * The detector's result is returned as is, so touches it does not handle report false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * A null or blank URL returns before the video view is touched.
     */
    fun setVideoView(videoUrl: String?) {
        if (videoUrl == null || videoUrl.isBlank()) {
            return
        }
        // Posted to the view's queue, so the setup runs later on the UI thread; start runs only
        // after prepareAsync reports the player ready.
        binding.videoView.post {
            try {
                binding.videoView.setDataSource(videoUrl)
                binding.videoView.setLooping(true)
                binding.videoView.prepareAsync {
                    binding.videoView.start()
                }
            } catch (e: IOException) {
                // If setDataSource throws, the error is printed and the video view stays empty.
                e.printStackTrace()
            }
        }
    }

    private fun showWarning(warnings: ArrayList<TsWarnWeatherPushEntity>) {
        // The card shows only when the warning switch is on and at least one warning exists;
        // otherwise rlWarning is hidden.
        if (RemindCache.isRemindSwitchOn(RemindType.WARNING) && warnings.isNotEmpty()) {
            binding.rlWarning.isVisible = true
            // Two or more warnings use the list; exactly one uses the single card.
            if (warnings.size > 1) {
                binding.recyclerView.isVisible = true
                binding.singleWarning.isVisible = false
                binding.recyclerView.configureRecyclerView()
                val warningAdapter = RemindWarningAdapter(this, remindCity, warnings)
                binding.recyclerView.adapter = warningAdapter

                // The card background follows the most severe warning level
                val highestColor = warnings.map {
                    // Levels are ranked 1 to 4, and any unmatched level ranks 4 like red; for [黄色,
                    // 橙色] the ranks are [2, 3], max gives 3, and the 橙色 background is chosen.
                    // max() has a value to return because the list is non-empty here.
                    when (it.level) {
                        "蓝色" -> 1
                        "黄色" -> 2
                        "橙色" -> 3
                        else -> 4
                    }
                }.max()
                binding.ivBgWarningCard.setImageResource(
                    WeatherDisplayHelper.getWarningCardBackground(
                        when (highestColor) {
                            1 -> "蓝色"
                            2 -> "黄色"
                            3 -> "橙色"
                            else -> "红色"
                        }
                    )
                )
            } else {
                binding.recyclerView.isVisible = false
                binding.singleWarning.isVisible = true
                val warning = warnings.getOrNull(0) ?: return
                ImageLoader.loadSvg(this, binding.ivIcon, warning.getIconUrlByLevel(warning.level))
                binding.tvTitle.text = warning.title
                binding.tvTitle.setTextColor(WeatherDisplayHelper.getWarningColor(warning.level))
                binding.ivBgWarningCard.setImageResource(WeatherDisplayHelper.getWarningCardBackground(warning.level))

                val description = warning.description
                val wordtoSpan = description + " ${'$'}I am 查看详情 "
                val view = LayoutInflater.from(this).inflate(R.layout.view_remind_detail, null)
                // The inflated layout is drawn into a drawable, and its bounds are set to its
                // minimum size so the image span can measure it.
                val drawable = ViewDrawableConverter.toDrawable(view, this)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val spannableString = SpannableString(wordtoSpan)
                val index = spannableString.indexOf("${'$'}I am 查看详情")
                val start = index
                val end = index + "${'$'}I am 查看详情".length
                val imageSpan = CenteredImageSpan(drawable)
                // The image span and the clickable span cover the same range, so tapping the image
                // runs onClick.
                spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            RemindStatisticHelper.remindYujingClick(elementContent, "查看详情")
                            ServiceLocator.getInstance().build("/main/MainActivity")
                                .with(Bundle().apply {
                                    putString("remind_from", remindFrom)
                                }).navigation()
                            EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))
                            // Position 0 is passed together with the whole warning list and the
                            // city's areaCode.
                            weatherServerDelegate?.showWarnWeatherPush(
                                this@RemindWarningFullActivity,
                                0,
                                warnings,
                                remindCity.areaCode
                            )
                            finish()
                        }
                    }, start, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvDescription.text = spannableString
                // ClickableSpan gets taps only with LinkMovementMethod; the transparent highlight
                // hides the colour that would otherwise flash on tap.
                binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
                binding.tvDescription.highlightColor = ContextCompat.getColor(this, R.color.transparent)
            }
        } else {
            binding.rlWarning.isVisible = false
        }
    }

    private fun showWeather() {
        // If the data, the day list, or today's or tomorrow's entry is missing, the callback
        // returns and the forecast views keep their layout values.
        RemindRequest.getWeatherData(remindCity, "d45_weather,h24_weather,realTime") { data ->
            data ?: return@getWeatherData
            val d45Weather = data.day2List ?: return@getWeatherData
            val todayWeather =
                d45Weather.firstOrNull { DateHelper.isSameDay(it.curDate, DateHelper.getToday()) } ?: return@getWeatherData
            val tomorrowWeather =
                d45Weather.firstOrNull { DateHelper.isSameDay(it.curDate, DateHelper.getTomorrow()) } ?: return@getWeatherData

            binding.ivTodaySkycon.setImageDrawable(todayWeather.getSkyconAll(this))
            binding.tvTodayTemp.text = todayWeather.getTempScopeValueWithoutVerify()

            binding.ivTomorrowSkycon.setImageDrawable(tomorrowWeather.getSkyconAll(this))
            binding.tvTomorrowTemp.text =
                tomorrowWeather.getTempScopeValueWithoutVerify()

            // Without realTime data no video is fetched; otherwise the URL is built from the
            // static host and the skycon value.
            data.realTime?.let {
                val url =
                    "${HostUrls.getStaticHost()}/video/background/1108/${it.skycon}.mp4"
                // After the download finishes, the local file path for the same URL's file name is
                // handed to setVideoView.
                VideoDownloader.download(this, it.skycon, url, {
                    setVideoView(VideoDownloader.getVideoFile(this, VideoDownloader.getFileName(url)).path)
                })
            }
        }
    }
}
