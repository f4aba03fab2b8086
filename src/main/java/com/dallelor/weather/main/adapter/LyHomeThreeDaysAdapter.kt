/*
 * Shows day cards, each a third of the screen width less 30dp, with date, sky icon, status,
 * temperature range and an AQI badge. Taps are reported through onItemClick with the item and its
 * position. The large-font flag and card width are read once, at construction.
 */
package com.dallelor.weather.main.adapter

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.D45WeatherX
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.widget.radius.LyRadiusTextView
import unnamed.AqiColors
import unnamed.FontConfig
import unnamed.ScreenUtils

/**
 * 首页3天天气适配器
 */
class LyHomeThreeDaysAdapter(val onItemClick: (D45WeatherX, Int) -> Unit)
    : BaseQuickAdapter<D45WeatherX, BaseViewHolder>(R.layout.ly_item_home_3days_view) {
    //是否开启大字体模式
    private var isBigFont = false

    /**
     * Enlarges the description text to 20dp and the temperature text to 22dp only when the flag
     * read in init is on; otherwise the layout sizes stand.
     */
    private fun initBigFont(helper: BaseViewHolder) {
        if (isBigFont) {
            val hour = helper.getView<TextView>(R.id.item_hours_desc)
            hour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            val hourTemp = helper.getView<TextView>(R.id.item_hours_tempe)
            hourTemp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
        }
    }

    private var widthPer = 0

    /**
     * On a 1080px screen at density 3, 30dp is 90px, so each card is (1080 - 90) / 3 = 330px,
     * truncated to an Int.
     */
    init {
        isBigFont = FontConfig.holder.getInstance().isBigFont()
        val screenUtils = ScreenUtils
        // 屏幕宽度减去30dp后三等分
        widthPer = ((screenUtils.getScreenWidth(LyMainApp.getContext()) - screenUtils.dpToPx(LyMainApp.getContext(), 30f))
                / 3f).toInt()
    }

    override fun convert(helper: BaseViewHolder, item: D45WeatherX) {
        val itemViewRoot = helper.getView<FrameLayout>(R.id.itemViewRoot)
        val linearParams = itemViewRoot.layoutParams as RecyclerView.LayoutParams
        linearParams.width = widthPer
        itemViewRoot.layoutParams = linearParams

        initBigFont(helper)

        helper.setText(R.id.item_hours_time, item.getDateDesc(3))
                .setImageDrawable(R.id.item_hours_icon, item.getSkycon(mContext))
        val viewDivider = helper.getView<View>(R.id.viewDivider)
        // The divider is hidden on the last card and set visible on every other one, because
        // holders are reused across positions.
        if (helper.layoutPosition == itemCount - 1) {
            viewDivider.visibility = View.GONE
        } else {
            viewDivider.visibility = View.VISIBLE
        }
        helper.setText(R.id.item_hours_desc, item.getWeatherStatus())
                .setText(R.id.item_hours_tempe, item.tempScopeValue)
        val textView = helper.getView<LyRadiusTextView>(R.id.textAirQuality)
        textView.delegate.setBackgroundColor(helper.itemView.context.resources.getColor(AqiColors.getAqiColorRes(item.aqiValue)))
        // An AQI of zero or below shows a fixed placeholder instead of the description and number.
        // The badge color still comes from that value.
        if(item.aqiValue <= 0){
            textView.setText("无")
        }else{
            textView.setText(item.aqiDesc+" "+item.aqiValue)
        }



        // The position is read when the tap happens, not when the row was bound.
        helper.itemView.setOnClickListener {
            onItemClick.invoke(item, helper.layoutPosition)
        }
    }
}
