/*
 * Binds hourly forecast entries into 24-hour cells. The position decides two things: row 0 shows
 * "现在" in bold instead of its time, and the row at tomorrowIndex shows the tomorrow marker. A cell
 * gets the rain background whenever its sky text contains 雪 or 雨.
 */
package com.dallelor.weather.main.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.main.bean.LyHours72Bean
import unnamed.SkyconTextMapper
import unnamed.setClickListener

class LyHome24HourAdapter(
    var hour24Data: ArrayList<LyHours72Bean.HoursEntity>? = null,
    var todayMin : Int = 0,
    var todayMax : Int = 0,
    var tomorrowMin : Int = 0,
    var tomorrowMax : Int = 0,
    var tomorrowIndex : Int = 0,
    var min : Int = 0,
    var max : Int = 0,
    ) :
    BaseQuickAdapter<LyHours72Bean.HoursEntity, BaseViewHolder>(
        R.layout.ly_item_home_24_hour, hour24Data) {

    override fun convert(helper: BaseViewHolder, item: LyHours72Bean.HoursEntity) {
        val position = helper.layoutPosition
        // The tomorrow marker is visible only at tomorrowIndex. With the default of 0 it would
        // appear on the first cell.
        helper.setGone(R.id.llTomorrow, position == tomorrowIndex)
            .setText(R.id.tvWind, item.windSpeedDirect)
            .setText(R.id.tvWindPower, item.windSpeed)
            .setText(R.id.tvWeather, item.skyConDesc)
            .setImageDrawable(R.id.ivWeather, item.skyconDrawable)

        val tvTime = helper.getView<TextView>(R.id.tvTime)
        // Both branches set the typeface, because a recycled cell could otherwise keep the bold
        // style from row 0.
        if (position == 0) {
            tvTime.text = "现在"
            tvTime.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvTime.text = (item.time)
            tvTime.typeface = Typeface.DEFAULT
        }

        val tvTemp = helper.getView<TextView>(R.id.tvTemp)
        tvTemp.text = ((item.temperValue.toString()+"°"))
        val lottieView = helper.getView<LottieAnimationView>(R.id.lottieBg)
        SkyconTextMapper.setLottieAnimation(lottieView, item.skycon)
        val skycon = SkyconTextMapper.getSkyconText(item.skycon)
        val vContent = helper.getView<View>(R.id.vContent)
        // For example, a sky text containing 雨 selects ly_bg_home_24_hour_rain. Any text without 雪
        // or 雨 gets the white rounded background.
        vContent.setBackgroundResource(
            if (skycon.contains("雪") || skycon.contains("雨")) R.drawable.ly_bg_home_24_hour_rain
            else R.drawable.ts_common_bg_white_66_corner
        )
        val rlRoot = helper.getView<View>(R.id.rlRoot)
        rlRoot.setClickListener {
            // The click reads tvTime's current text, so the first cell reports "现在" rather than an
            // hour.
            LyStatisticHelper.hour24Click("home_page", tvTime.text.toString(), null)
        }
    }
}
