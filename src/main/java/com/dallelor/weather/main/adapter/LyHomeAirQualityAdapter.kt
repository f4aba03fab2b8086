/*
 * Binds rows of three text labels for the home air quality list and sends every row tap to one
 * shared listener given by the caller.
 */
package com.dallelor.weather.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.dallelor.weather.main.bean.item.LyHomeAirQualityListBean
import unnamed.click

/**
 * 首页空气质量适配器
 */
class LyHomeAirQualityAdapter(day3List: ArrayList<LyHomeAirQualityListBean>? = null,val listener: View.OnClickListener? = null) : BaseQuickAdapter<LyHomeAirQualityListBean, BaseViewHolder>(R.layout.ly_item_home_air_quality , day3List) {
    override fun convert(helper: BaseViewHolder, item: LyHomeAirQualityListBean) {
        val position=helper.layoutPosition
        helper.setText(R.id.tvTextLeft1,item.textLeft1)
            .setText(R.id.tvTextLeft2,item.textLeft2)
            .setText(R.id.tvTextRight,item.textRight)
        val rlRoot=helper.getView<View>(R.id.rlRoot)
        // Storing the layout position as a tag lets that shared listener tell which row was
        // tapped.
        rlRoot.setTag(R.id.position,position)
        rlRoot.click(listener)
    }
}
