/*
 * Lists saved cities inside a popup, one name per row with a divider between rows. Every name view
 * uses the one listener and carries its row position, so a single handler serves all rows.
 */
package com.component.modifycity.adapters

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.modifycity.utils.getShowName
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * 搜索天气，我的城市列表弹框城市适配器
 */
class LySearchWeatherMyCityPopupCityAdapter(
    var listener: View.OnClickListener? = null
) :
    BaseQuickAdapter<AttentionCityEntity, BaseViewHolder>(
        R.layout.ly_item_popup_search_weather_city
    ) {

    public override fun convert(helper: BaseViewHolder, item: AttentionCityEntity) {
        val position = helper.layoutPosition
        // The divider shows on every row except the last one.
        helper.setGone(R.id.vLine, position != data.size - 1)

        val tvCity = helper.getView<TextView>(R.id.tvCity)
        // The listener may be null, which leaves the name without a click handler.
        tvCity.setOnClickListener(listener)
        tvCity.setTag(R.id.position, position)
        tvCity.text = getShowName(item)

    }

}
