/*
 * Binds one day of the forty-five-day rain forecast in a vertical list, showing the same date,
 * icon, description and temperature range as the horizontal adapter. It does not set any item
 * width or margin. The divider is hidden on the last row by layout position, and a click finishes
 * the hosting Activity and then passes the day's date to shareWeather.
 */
package com.module.fortyfivedays.mvp.adapter

import android.app.Activity
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.TsD45RainDayInfo
import com.comm.common_res.helper.TsWeatherDataHelper
import com.cyberia.sky.R
import java.util.Date
import unnamed.ClickGuard
import unnamed.DateHelper

/**
 * 45天降雨量适配器
 *
 */
class LyWeatherRainVerticalAdapter(data: List<TsD45RainDayInfo?>?) :
    BaseQuickAdapter<TsD45RainDayInfo, BaseViewHolder>(R.layout.ly_item_list_rain_vertical, data) {

    override fun convert(helper: BaseViewHolder, item: TsD45RainDayInfo) {
        // Elements of the source list are declared nullable, so a null day is skipped.
        if (item == null) return
        helper?.setText(R.id.text_date, DateHelper.formatDate(Date(item.date)))
        helper?.setImageDrawable(
            R.id.image_icon_weather,
            item.skycon?.getSkycon(mContext) ?: mContext.getDrawable(R.mipmap.ts_static_unknow)
        )
        helper?.setText(R.id.text_weather_status, item.skycon?.getWeatherDesc())
        helper?.setText(R.id.text_temperature, item.getTempScope())
        val viewDivider = helper?.getView<View>(R.id.view_divider)
        // Visibility is set on every bind, so a recycled view that was once the last row shows its
        // divider again.
        if (helper?.layoutPosition == data.size - 1){
            viewDivider?.visibility = View.GONE
        }else{
            viewDivider?.visibility = View.VISIBLE
        }
        helper?.itemView?.setOnClickListener(View.OnClickListener {
            Tracker.onClick(it)
            if (ClickGuard.isFastClick()) return@OnClickListener
            // The Activity is finished first, and shareWeather still receives mContext afterwards.
            if (mContext is Activity) {
                (mContext as Activity).finish()
            }
            TsWeatherDataHelper.getInstance().shareWeather(mContext, item.date.toString(), "45day_page")
        })
    }
}
