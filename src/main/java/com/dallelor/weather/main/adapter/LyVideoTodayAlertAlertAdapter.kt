/*
 * Shows one weather alert per row as a line and a label in the same color, chosen from the alert
 * level. The label joins the level, the type and a fixed suffix.
 */
package com.dallelor.weather.main.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity

class LyVideoTodayAlertAlertAdapter : BaseQuickAdapter<LyWarnWeatherPushEntity, BaseViewHolder>(R.layout.ly_item_video_today_alert_alert) {
    override fun convert(helper: BaseViewHolder, item: LyWarnWeatherPushEntity) {
        // Three level names have their own color; any other level falls back to the last one.
        val color = when (item.level) {
            "红色" -> {
                "#FF5941"
            }
            "橙色" -> {
                "#FF7C2C"
            }
            "黄色" -> {
                "#FFB600"
            }
            else -> {
                "#42ABFF"
            }
        }
        helper.setBackgroundColor(R.id.vline,Color.parseColor(color))
            .setTextColor(R.id.tvText,Color.parseColor(color))
            .setText(R.id.tvText,"${item.level}${item.type}预警")
    }
}
