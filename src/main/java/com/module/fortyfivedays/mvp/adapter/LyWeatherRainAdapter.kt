/*
 * Binds one day of the forty-five-day rain forecast in a horizontal list. Every item is sized so
 * that five and a half fit across the screen after 25dp of padding, then it shows the date, a
 * weather icon, a description and the temperature range. The divider is hidden on the last item
 * and the first item gets a 5dp left margin. A click finishes the hosting Activity and then passes
 * the day's date to shareWeather.
 */
package com.module.fortyfivedays.mvp.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.TsD45RainDayInfo
import com.comm.common_res.helper.TsWeatherDataHelper
import com.cyberia.sky.R
import java.util.Date
import unnamed.AppContextHolder3
import unnamed.ClickGuard
import unnamed.DateHelper
import unnamed.ScreenUtils

/**
 * 45天降雨量适配器
 *
 */
class LyWeatherRainAdapter(data: List<TsD45RainDayInfo?>?) :
    BaseQuickAdapter<TsD45RainDayInfo, BaseViewHolder>(R.layout.ly_item_list_rain_horizontal, data) {

    override fun convert(helper: BaseViewHolder, item: TsD45RainDayInfo) {
        // Elements of the source list are declared nullable, so a null day is skipped.
        if (item == null) return
        // 设置宽度

        val padding = ScreenUtils.dpToPx(AppContextHolder3.getContext(), 25f)
        // Example: a 1080px screen at density 3 has 75px of padding, and (1080 - 75) / 5.5 =
        // 182.7, which truncates to 182px per item.
        val itemWidth =
            ((ScreenUtils.getScreenWidthSafe(AppContextHolder3.getContext()) - padding) / 5.5f).toInt()


        val container = helper?.getView<RelativeLayout>(R.id.layout_container)
        // New params replace the old ones on each bind, which also resets any margin, so the left
        // margin is set again further down.
        val lp: RecyclerView.LayoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        container?.layoutParams = lp


        helper?.setText(R.id.text_date, DateHelper.formatDate(Date(item.date)))
        helper?.setImageDrawable(
            R.id.image_icon_weather,
            item.skycon?.getSkycon(mContext) ?: mContext.getDrawable(R.mipmap.ts_static_unknow)
        )
        helper?.setText(R.id.text_weather_status, item.skycon?.getWeatherDesc())
        helper?.setText(R.id.text_temperature, item.getTempScope())
        // The last item hides its divider and every other item shows it. Rebinding sets it again
        // each time, so recycled views do not keep a stale state.
        if (helper?.bindingAdapterPosition == data.size - 1) {
            helper?.setGone(R.id.view_divider, false)
        } else {
            helper?.setVisible(R.id.view_divider, true)
        }

        helper?.itemView?.setOnClickListener(View.OnClickListener {
            Tracker.onClick(it)
            if (ClickGuard.isFastClick()) return@OnClickListener
            // The Activity is finished before shareWeather is called, and mContext is still passed
            // to it afterwards.
            if (mContext is Activity) {
                (mContext as Activity).finish()
            }
            // The date goes on as the decimal string of its raw long value.
            TsWeatherDataHelper.getInstance().shareWeather(mContext, item.date.toString(), "45day_page")
        })


        val container1 = helper?.getView<RelativeLayout>(R.id.layout_container)
        val contentLayoutParams = container1?.layoutParams
        // This cast holds because RecyclerView.LayoutParams were assigned to this container
        // earlier in the bind.
        val linearLayoutParams = contentLayoutParams as RecyclerView.LayoutParams
        //设置首个左边距
        if (helper?.bindingAdapterPosition == 0){
            // Only the first item gets a 5dp left margin. Every other item is reset to 0 so
            // recycled views lose it.
            linearLayoutParams.leftMargin = ScreenUtils.dipToPx(container1!!.context, 5f);
        } else {
            linearLayoutParams.leftMargin = 0;
        }
        // Assigning the params again makes the changed margin take effect.
        container1!!.layoutParams = linearLayoutParams;
    }
}
