/*
 * Shows a floating popup with the weather warnings pushed for a followed city, plus today's and
 * tomorrow's forecast for that city. start packs the city and the warning list into the intent.
 * initView records an exposure event, wires the close and background taps, then calls showWarning
 * and showWeather. showWarning either lists several warnings or renders one warning card whose
 * inline image opens the main screen, tagged with remindFrom.
 */
package com.module.remind.ui.warning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import com.comm.common_sdk.utils.configureRecyclerView
import com.component.statistic.helper.RemindStatisticHelper
import com.cyberia.sky.R
import com.module.remind.adapter.RemindWarningAdapter
import com.module.remind.databinding.ActivityRemindWarningDialogBinding
import com.module.remind.request.RemindRequest
import com.module.remind.ui.BaseRemindActivity
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.ScrollToRemindCityEvent
import com.service.weather.service.WeatherServerDelegate

import org.simple.eventbus.EventBus

import unnamed.CenteredImageSpan
import unnamed.ImageLoader
import unnamed.ServiceLocator
import unnamed.ViewClickUtils
import unnamed.ViewDrawableConverter
import unnamed.WeatherDisplayHelper
import unnamed.ClickGuard
import unnamed.DateHelper
import unnamed.RemindCache

/**
 * Description 提醒预警悬浮弹框
 */
class RemindWarningDialogActivity : BaseRemindActivity<ActivityRemindWarningDialogBinding>() {

    companion object {

        private const val WARNING_LIST = "warning_list"

        /**
         * Stores the city under "remind_city" and the list under WARNING_LIST as Serializable
         * extras; when context is null nothing is started.
         */
        fun start(context: Context?, remindCity: AttentionCityEntity, warningList: ArrayList<TsWarnWeatherPushEntity>) {
            val intent = Intent(context, RemindWarningDialogActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("remind_city", remindCity)
            bundle.putSerializable(WARNING_LIST, warningList)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    /**
     * Read once, on first access, from the extras written by start.
     */
    val warningList: ArrayList<TsWarnWeatherPushEntity> by lazy {
        intent.extras?.getSerializable(WARNING_LIST) as ArrayList<TsWarnWeatherPushEntity>
    }

    /**
     * Looked up through ServiceLocator and may be null, in which case the detail click in
     * showWarning skips showing the warning push.
     */
    val weatherServerDelegate: WeatherServerDelegate? by lazy { ServiceLocator.getInstance().navigation(WeatherServerDelegate::class.java) }

    private val elementContent = "桌面"

    private val remindFrom = "预警提醒—桌面"

    /**
     * With more than one warning it fills the list and picks a card background for the most severe
     * level; otherwise it fills the single-warning views from the first entry.
     */
    private fun showWarning(warnings: ArrayList<TsWarnWeatherPushEntity>) {
        // The empty check also guarantees that warningLevelList.first() further down has an
        // element to read.
        if (!RemindCache.isRemindSwitchOn(RemindType.WARNING) || warnings.isNullOrEmpty()) {
            //未开启预警提醒或者预警提醒列表为空的情况
            binding.rlWarning.visibility = View.GONE
            return
        }
        binding.rlWarning.visibility = View.VISIBLE
        if (warnings.size > 1) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.singleWarning.visibility = View.GONE
            binding.recyclerView.configureRecyclerView()
            binding.recyclerView.adapter = RemindWarningAdapter(this, remindCity, warnings)
            // Ranks levels as blue 1, yellow 2 and orange 3; any other level, red included,
            // becomes 4, the highest rank.
            val warningLevelList = warnings.map {
                when (it.level) {
                    "橙色" -> {
                        3
                    }
                    "黄色" -> {
                        2
                    }
                    "蓝色" -> {
                        1
                    }
                    else -> {
                        4
                    }
                }
            }

            // Keeps the largest rank. For example, yellow, blue and orange give 2, 1 and 3, so the
            // result is 3 and the orange background is chosen; a rank of 4 maps back to red.
            var maxWarningLevel = warningLevelList.first()
            warningLevelList.forEach {
                if (maxWarningLevel < it) {
                    maxWarningLevel = it
                }
            }
            binding.ivBgWarningCard.setImageResource(WeatherDisplayHelper.getWarningCardBackground(
                when (maxWarningLevel) {
                    3 -> {
                        "橙色"
                    }
                    2 -> {
                        "黄色"
                    }
                    1 -> {
                        "蓝色"
                    }
                    else -> {
                        "红色"
                    }
                }))
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.singleWarning.visibility = View.VISIBLE
            val weatherEntity = warnings.getOrNull(0) ?: return
            binding.run {
                ImageLoader.loadImage(this@RemindWarningDialogActivity, ivIcon, weatherEntity.getIconUrlByLevel(weatherEntity.level))
                tvTitle.text = weatherEntity.title
                tvTitle.setTextColor(WeatherDisplayHelper.getWarningColor(weatherEntity.level))
                ivBgWarningCard.setImageResource(WeatherDisplayHelper.getWarningCardBackground(weatherEntity.level))
                val content = weatherEntity.description
                // The layout is inflated without a parent and turned into a drawable so it can sit
                // inside the text, sized to the drawable's own minimum width and height.
                val view = LayoutInflater.from(this@RemindWarningDialogActivity).inflate(R.layout.view_remind_detail, null)
                val drawable = ViewDrawableConverter.toBitmapDrawable(view, this@RemindWarningDialogActivity)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // The placeholder is ten characters long: $, I, space, a, m, space and four
                // Chinese characters. That is why end is start plus 10. Both the image span and
                // the click span cover exactly that range, so the image takes the place of the
                // placeholder text.
                val text = "$content \$I am 查看详情 "
                val spannableString = SpannableString(text)
                val start = spannableString.indexOf("\$I am 查看详情")
                val end = start + 10
                spannableString.setSpan(CenteredImageSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // Tapping the image records a click and opens the main activity route with
                // remindFrom. It then posts ScrollToRemindCityEvent for the city, shows the
                // warning push starting at index 0, and closes this screen.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        RemindStatisticHelper.remindYujingClick(elementContent, "查看详情")
                        ServiceLocator.getInstance().build("/main/MainActivity").with(Bundle().also {
                            it.putString("remind_from", remindFrom)
                        }).navigation()
                        //滚动到对应的城市去
                        EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))
                        weatherServerDelegate?.showWarnWeatherPush(this@RemindWarningDialogActivity, 0, warnings, remindCity.areaCode)
                        finish()
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvDescription.text = spannableString
                // LinkMovementMethod is what lets the ClickableSpan receive taps, and the
                // transparent highlight colour hides the tap highlight over the span.
                tvDescription.movementMethod = LinkMovementMethod.getInstance()
                tvDescription.highlightColor = ContextCompat.getColor(this@RemindWarningDialogActivity, R.color.transparent)
            }
        }
    }

    /**
     * Requests daily, hourly and realtime data for the city. The two forecast rows are filled only
     * when the day list holds both an entry for today and one for tomorrow; otherwise they are
     * left unchanged.
     */
    private fun showWeather() {
        RemindRequest.getWeatherData(remindCity, "d45_weather,h24_weather,realTime") {
            it?.day2List?.let {
                val day1 = it.find {
                    DateHelper.isSameDay(it.curDate, DateHelper.today())
                } ?: return@let
                val day2 = it.find {
                    DateHelper.isSameDay(it.curDate, DateHelper.tomorrow())
                } ?: return@let
                binding.ivTodaySkycon.setImageDrawable(day1.getSkyconAll(this))
                binding.tvTodayTemp.text = day1.getTempScopeValueWithoutVerify()
                binding.ivTomorrowSkycon.setImageDrawable(day2.getSkyconAll(this))
                binding.tvTomorrowTemp.text = day2.getTempScopeValueWithoutVerify()
            }
        }
    }

    override fun initView() {
        RemindStatisticHelper.remindYujingChulai(elementContent)
        ViewClickUtils.setSafeClickListener(binding.ivFinish) {
            RemindStatisticHelper.remindYujingClick(elementContent, "关闭")
            finish()
        }
        // Root and parent share this handler, which closes the screen only when
        // ClickGuard.isFastClick() returns true.
        val doubleClick: (View) -> Unit = {
            if (ClickGuard.isFastClick()) {
                RemindStatisticHelper.remindYujingClick(elementContent, "双击")
                finish()
            }
        }
        binding.vParent.setOnClickListener {
            doubleClick(it)
        }
        binding.vRoot.setOnClickListener {
            doubleClick(it)
        }
        // showWarning fills its views directly, while showWeather fills them from the request
        // callback.
        showWarning(warningList)
        showWeather()
    }
}
