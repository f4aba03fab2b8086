/*
 * Lists areas found by a search, showing each area's name. Every name view reports clicks to the
 * one listener passed in, and the view carries its row position.
 */
package com.component.modifycity.adapters

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.modifycity.entitys.LyAreaInfoResponseEntity
import com.cyberia.sky.R
import unnamed.ViewClickUtils

/**
 * 搜索天气
 */
class LySearchWeatherMyCityListAdapter(
    var listener: View.OnClickListener
) :
    BaseQuickAdapter<LyAreaInfoResponseEntity, BaseViewHolder>(
        R.layout.ly_item_search_weather_add_city_list
    ) {

    public override fun convert(helper: BaseViewHolder, item: LyAreaInfoResponseEntity) {
        val position = helper.layoutPosition
        val tvCity = helper.getView<TextView>(R.id.tvItemAreaName)
        tvCity.text = item.areaName
        // The shared listener reads this tag to tell which row was tapped.
        tvCity.setTag(R.id.position, position)
        ViewClickUtils.setOnClick(tvCity, listener)
    }

}
