/*
 * Shows a festival reminder screen for one city, launched through start with the city and a
 * FestivalData bundled as intent extras. initView logs that the screen appeared and closes it on
 * the close button or a fast repeated tap on the background. It then fills the festival text and
 * asks RemindRequest for weather. The festival text uses spans: a bold plan heading and an inline
 * image marker that is also a link to the main screen and the festival landing page. The weather
 * views show icons and temperature ranges only when both today and tomorrow are found.
 */
package com.module.remind.ui.festival

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.component.statistic.helper.RemindStatisticHelper
import com.cyberia.sky.R
import com.module.remind.databinding.ActivityRemindFestivalDialogBinding
import com.module.remind.request.RemindRequest
import com.module.remind.ui.BaseRemindActivity
import com.service.bean.FestivalData
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.ScrollToRemindCityEvent
import com.service.weather.service.WeatherServerDelegate
import org.simple.eventbus.EventBus
import unnamed.CenteredImageSpan
import unnamed.ClickGuard
import unnamed.DateHelper
import unnamed.RemindCache
import unnamed.ServiceLocator
import unnamed.clickNoRepeat
import unnamed.getViewDrawable

class RemindFestivalDialogActivity :
    BaseRemindActivity<ActivityRemindFestivalDialogBinding>() {
    /**
     * 当前提醒数据
     */
    val festivalData by lazy {
        // Read lazily; first access throws when FESTIVAL_DATA is missing, and showFestival makes
        // that access during initView.
        intent.extras?.getParcelable<FestivalData>(FESTIVAL_DATA) ?: throw Exception("缺少必传参数")
    }

    /**
     * 唤起客户端服务
     */
    val weatherServerDelegate: WeatherServerDelegate? by lazy {
        // Nullable; when no delegate is found, the detail link still navigates and closes but
        // skips opening the landing URL.
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
    }

    /**
     * 元素-内容
     */
    private val elementContent = "桌面"

    /**
     * 来源
     */
    private val remindFrom = "节日提醒—桌面"

    companion object {
        private const val FESTIVAL_DATA = "festival_data"

        /**
         * The city goes under the base class key and the festival under FESTIVAL_DATA, matching
         * the lazy readers; a null context means nothing starts.
         */
        fun start(context: Context?, remindCity: AttentionCityEntity, festivalData: FestivalData) {
            val intent = Intent(context, RemindFestivalDialogActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putSerializable(BaseRemindActivity.REMIND_CITY, remindCity)
                    putParcelable(FESTIVAL_DATA, festivalData)
                })
            }
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        RemindStatisticHelper.remindJieriChulai(elementContent)
        binding.ivFinish.clickNoRepeat {
            RemindStatisticHelper.remindJieriClick(elementContent, "关闭")
            finish()
        }

        // Shared by both background views; it closes the screen only when ClickGuard.isFastClick
        // returns true, so a single slow tap does nothing.
        val doubleClickAction = {
            if (ClickGuard.isFastClick()) {
                RemindStatisticHelper.remindJieriClick(elementContent, "双击")
                finish()
            }
        }

        binding.vParent.setOnClickListener { doubleClickAction() }
        binding.vRoot.setOnClickListener { doubleClickAction() }

        showFestival(festivalData)
        showWeather()
    }

    private fun showFestival(data: FestivalData) {
        // With the festival switch off nothing is filled in, and the views keep whatever the
        // layout defines.
        if (!RemindCache.isRemindSwitchOn(RemindType.FESTIVAL)) {
            return
        }

        binding.tvHolidayName.text = data.holidayName
        // Everything below runs inside this let, which only names the plan as it; the description
        // is built whether or not the plan is blank.
        data.holidayPlan.let {
            if (it.isNullOrBlank()) {
                binding.tvHolidayPlan.visibility = View.GONE
            } else {
                binding.tvHolidayPlan.visibility = View.VISIBLE

                val dateText = "${data.holidayName}放假安排："
                val span = SpannableString("$dateText $it")
                // Bold covers only the heading: for a two-character name the heading is seven
                // characters, so indices 0 to 7 are bold and the plan after the space is not.
                span.setSpan(StyleSpan(Typeface.BOLD), 0, dateText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.tvHolidayPlan.text = span
            }

            // The escaped dollar keeps a literal marker in the text; a null holidayDesc would be
            // printed as the word null.
            val str = "${data.holidayDesc}\$I am 查看详情 "
            val layout = LayoutInflater.from(this)
                .inflate(R.layout.view_remind_detail, null)
            val drawable =
                layout.getViewDrawable(this).also {
                    with(it) {
                        // Sizes the drawable to its minimum width and height so the image span has
                        // bounds to draw in.
                        setBounds(0, 0, minimumWidth, this.minimumHeight)
                    }
                }
            val builder = SpannableString(str)
            val center = "\$I am 查看详情"
            // The marker was appended to str above, so indexOf never returns -1 here.
            val centerIndex = builder.indexOf(center)
            val icon = CenteredImageSpan(drawable)
            // The span length 10 is the marker's length: six characters for dollar, I, space, am,
            // space, plus four Chinese characters. The image therefore replaces exactly the
            // marker, and the trailing space stays plain.
            builder.setSpan(icon, centerIndex, centerIndex + 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val clickSpan = object : ClickableSpan() {
                // Runs in order: log, open the main activity with remind_from, post the event to
                // scroll to this city, open the landing URL, then close this screen.
                override fun onClick(widget: View) {
                    RemindStatisticHelper.remindJieriClick(elementContent, "查看详情")
                    // 首页城市切换
                    val bundle = Bundle()
                    bundle.putString("remind_from", remindFrom)
                    ServiceLocator.getInstance().build("/main/MainActivity").with(bundle).navigation()
                    EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))
                    weatherServerDelegate?.openWeatherUrl(this@RemindFestivalDialogActivity, data.landingUrl)
                    finish()
                }
            }
            // Covers the same range as the image, so tapping the image triggers the link.
            builder.setSpan(clickSpan, centerIndex, centerIndex + 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvHolidayDesc.text = builder
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight hides the press colour.
            binding.tvHolidayDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.tvHolidayDesc.highlightColor =
                ContextCompat.getColor(this, R.color.transparent)
        }
    }

    private fun showWeather() {
        // Requests the fields named in the comma-separated string; a null result or a null day
        // list leaves the weather views untouched.
        RemindRequest.getWeatherData(
            remindCity,
            "d45_weather,h24_weather,realTime"
        ) { weather ->
                weather?.day2List?.let { listData ->
                    val today = listData.firstOrNull { data ->
                        DateHelper.isSame(data.curDate, DateHelper.getCurrentDate())
                    } ?: return@getWeatherData
                    val tomorrow = weather.day2List?.firstOrNull { data ->
                        DateHelper.isSame(data.curDate, DateHelper.getNextDate())
                    } ?: return@getWeatherData

                    //今天
                    binding.ivTodaySkycon.setImageDrawable(today.getSkyconAll(this))
                    binding.tvTodayTemp.text = today.getTempScopeValueWithoutVerify()

                    //明天
                    binding.ivTomorrowSkycon.setImageDrawable(tomorrow.getSkyconAll(this))
                    binding.tvTomorrowTemp.text = tomorrow.getTempScopeValueWithoutVerify()
                }
        }
    }
}
