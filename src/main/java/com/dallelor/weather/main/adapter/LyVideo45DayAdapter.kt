/*
 * Fills each row of the 45-day video list from its LyDayBean's weatherX: date, temperature range,
 * day and night sky icons and their descriptions.
 */
package com.dallelor.weather.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.dallelor.weather.main.bean.LyDayBean

class LyVideo45DayAdapter : BaseQuickAdapter<LyDayBean, BaseViewHolder>(R.layout.ly_item_video_45day_day) {
    override fun convert(helper: BaseViewHolder, item: LyDayBean) {
        helper.setText(R.id.tvDateInfo,item.weatherX.currentDateForNormal)
            .setText(R.id.tvTemp,item.weatherX.tempScopeValue)
            .setImageDrawable(R.id.ivSkyconDay,item.weatherX.getSkycon(mContext))
            .setImageDrawable(R.id.ivSkyconNight,item.weatherX.getNightSkycon(mContext))
            .setText(R.id.tvSkyconDay,item.weatherX.getDaySkyStatusDesc())
            .setText(R.id.tvSkyconNight,item.weatherX.getNightSkyStatusDesc())
    }
}
