/*
 * Shows a full-screen festival reminder with today's date, lunar date and weekday, a festival
 * card, and today's and tomorrow's weather for remindCity. start() packs the city and the
 * FestivalData into the intent extras. initView reads festivalData lazily from those extras, fills
 * the card through showFestival, and fills the weather asynchronously through showWeather. The
 * "查看详情" tap and the location link both open the main screen with remindFrom in its bundle, post
 * an EventBus event carrying remindCity, and finish. Touches go to a GestureDetector, so an upward
 * fling also closes the page.
 */
package com.module.remind.ui.festival

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.component.statistic.helper.RemindStatisticHelper
import com.cyberia.sky.R
import com.module.remind.databinding.ActivityRemindFestivalFullBinding
import com.module.remind.request.RemindRequest
import com.module.remind.ui.BaseRemindActivity
import com.service.bean.FestivalData
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.RemindRefreshPositionCityEvent
import com.service.event.ScrollToRemindCityEvent
import com.service.weather.service.WeatherServerDelegate

import java.util.Calendar

import org.simple.eventbus.EventBus

import unnamed.CenteredImageSpan
import unnamed.DateHelper
import unnamed.ImageLoader
import unnamed.LunarUtils
import unnamed.RemindCache
import unnamed.ServiceLocator
import unnamed.ViewClickUtils
import unnamed.ViewDrawableConverter
import unnamed.CalendarUtils

/**
 * 节日全屏提醒，类似锁屏提醒
 */
class RemindFestivalFullActivity : BaseRemindActivity<ActivityRemindFestivalFullBinding>() {
    companion object {
        private const val FESTIVAL_DATA = "festival_data"

        /**
         * A null context silently skips the launch. The city is stored under "remind_city" and the
         * festival under FESTIVAL_DATA, which the lazy festivalData below reads back.
         */
        fun start(
            context: Context?,
            remindCity: AttentionCityEntity,
            festivalData: FestivalData
        ) {
            Intent(context, RemindFestivalFullActivity::class.java)
                .apply {
                    Bundle().run {
                        putSerializable("remind_city", remindCity)
                        putParcelable(FESTIVAL_DATA, festivalData)
                        putExtras(this)
                    }
                }
                .run { context?.startActivity(this) }
        }
    }

    /**
     * This is resolved on first access from showFestival in initView. Launching without the
     * FESTIVAL_DATA parcel throws there rather than showing an empty card.
     */
    val festivalData: FestivalData by lazy {
        val bundle = intent.extras
        bundle?.getParcelable<FestivalData>(FESTIVAL_DATA)
            ?: throw Exception("缺少必传参数")
    }

    val weatherServerDelegate: WeatherServerDelegate? by lazy {
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
    }

    private val elementContent: String = "锁屏"
    private val remindFrom: String = "节日提醒—锁屏"

    private val gestureDetector by lazy {
        GestureDetector(
            this,
            GestureFlingListener(this@RemindFestivalFullActivity)
        )
    }

    private fun showFestival(festivalData: FestivalData) {
        // When the festival reminder switch is off, only the card is hidden; initView still shows
        // the date and weather.
        if (!RemindCache.isRemindSwitchOn(RemindType.FESTIVAL)) {
            binding.rlFestival.visibility = View.GONE // 提醒开关？
            return
        }
        binding.rlFestival.visibility = View.VISIBLE

        binding.tvHolidayName.text = festivalData.holidayName

        // 没有放假安排时，则不显示
        if (festivalData.holidayPlan.isNullOrBlank()) {
            binding.tvHolidayPlan.visibility = View.GONE
        } else {
            binding.tvHolidayPlan.visibility = View.VISIBLE
            // Only the "<name>放假安排：" prefix is bolded: the span runs from 0 to beforeText.length,
            // and the plan text follows unstyled.
            val beforeText = "${festivalData.holidayName}放假安排："
            val spannableString = SpannableString("$beforeText${festivalData.holidayPlan}")
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                beforeText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.tvHolidayPlan.text = spannableString
        }

        val detail = festivalData.holidayDesc
        // The detail view is inflated with no parent and turned into a drawable. It needs explicit
        // bounds before the image span can measure and draw it.
        val view = LayoutInflater.from(this).inflate(R.layout.view_remind_detail, null)
        val drawable = ViewDrawableConverter.convert(view, this)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // The placeholder text only reserves characters in the string; the image span below draws
        // over them.
        val spannableString = SpannableString("$detail \$I am 查看详情 ")
        // 占位文字替换为“查看详情”图片，并可点击
        val index = spannableString.indexOf("\$I am 查看详情", 0)
        spannableString.setSpan(
            CenteredImageSpan(drawable),
            index,
            index + 10,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RemindStatisticHelper.remindJieriClick(elementContent, "查看详情")

                val mainRouter = ServiceLocator.getInstance().build("/main/MainActivity")
                val bundle = Bundle().apply {
                    putString("remind_from", remindFrom)
                }
                mainRouter.with(bundle).navigation()

                // The city event is posted after navigation is started, so the main screen can
                // scroll to this city. The landing URL is opened only if the weather service was
                // found.
                EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))

                weatherServerDelegate?.openWeatherUrl(
                    this@RemindFestivalFullActivity,
                    festivalData.landingUrl
                )

                finish()
            }
        }, index, index + 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvHolidayDesc.text = spannableString
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. The transparent
        // highlight stops a colored block from showing when the image is pressed.
        binding.tvHolidayDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHolidayDesc.highlightColor = ContextCompat.getColor(
            this,
            R.color.transparent
        )

        ImageLoader.load(
            this,
            binding.ivBackground,
            festivalData.holidayBgUrl
        )
    }

    /**
     * This requests data for remindCity and updates the views in the callback. If the list or the
     * entry for today or tomorrow is missing, it returns without touching either row, so both rows
     * keep their layout defaults.
     */
    private fun showWeather() {
        RemindRequest.getWeatherData(
            remindCity,
            "d45_weather,h24_weather,realTime"
        ) { weatherDetail ->
            val day15 = weatherDetail?.day2List ?: return@getWeatherData
            val todayDay15 = day15.firstOrNull {
                DateHelper.instance.isSameDay(it.curDate, DateHelper.instance.today())
            } ?: return@getWeatherData

            val tomorrowDay15 = day15.firstOrNull {
                DateHelper.instance.isSameDay(it.curDate, DateHelper.instance.tomorrow())
            } ?: return@getWeatherData

            binding.ivTodaySkycon.setImageDrawable(todayDay15.getSkyconAll(this))
            binding.tvTodayTemp.text = todayDay15.getTempScopeValueWithoutVerify()

            binding.ivTomorrowSkycon.setImageDrawable(tomorrowDay15.getSkyconAll(this))
            binding.tvTomorrowTemp.text = tomorrowDay15.getTempScopeValueWithoutVerify()
        }
    }

    override fun initView() {
        // 埋点
        RemindStatisticHelper.remindJieriChulai(elementContent)

        val calendar = Calendar.getInstance()

        // Calendar.MONTH is zero-based, so January (0) shows as "1月".
        binding.tvDate.text = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日"
        binding.tvWeek.text = CalendarUtils.getWeekName(calendar)
        binding.tvLunar.text = LunarUtils.getLunarDate(System.currentTimeMillis())

        // isPosition == 1 marks the located city. Both the location icon and the re-locate link
        // appear only for it.
        binding.ivWeatherLocation.visibility =
            if (remindCity.isPosition == 1) View.VISIBLE else View.GONE
        binding.tvWeatherAddress.text = remindCity.cityName

        // 定位城市
        binding.tvLocation.visibility = if (remindCity.isPosition == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // This returns to the main screen tagged with remindFrom and asks it to refresh the
        // location for remindCity. It then closes without a transition animation.
        ViewClickUtils.setClickListener(binding.tvLocation) {
            // 去重新定位
            RemindStatisticHelper.remindJieriClick(elementContent, "定位不准")

            val mainRouter = ServiceLocator.getInstance().build("/main/MainActivity")
            val bundle = Bundle().apply {
                putString("remind_from", remindFrom)
            }
            mainRouter.with(bundle).navigation()

            EventBus.getDefault().post(RemindRefreshPositionCityEvent(remindCity))

            finish()
            overridePendingTransition(0, 0)
        }
        binding.tvLocation.paint.flags = binding.tvLocation.paint.flags or Paint.UNDERLINE_TEXT_FLAG // 添加下划线


        // The festival card is filled synchronously. Weather arrives later through the request
        // callback.
        showFestival(festivalData)
        showWeather()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // All touches go to the detector, whose fling listener may finish this activity; the
        // result reports whether the detector consumed the event.
        return gestureDetector.onTouchEvent(event)
    }
}
