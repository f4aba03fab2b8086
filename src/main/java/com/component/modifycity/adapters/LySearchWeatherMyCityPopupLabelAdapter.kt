/*
 * Lists city labels in a popup, each with a text and an icon chosen by its label type. Each row
 * root carries its item and uses the one listener, so a handler reads the label object itself
 * instead of a position.
 */
package com.component.modifycity.adapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity.LabelType
import com.service.editcity.bean.SearchWeatherMyCityPopupLabelPojo

/**
 * 搜索天气，我的城市列表弹框标签适配器
 */
class LySearchWeatherMyCityPopupLabelAdapter :
    BaseQuickAdapter<SearchWeatherMyCityPopupLabelPojo, BaseViewHolder>(
        R.layout.ly_item_popup_search_weather_label
    ) {
    /**
     * Attached during convert, so it must be set before rows bind. A later change reaches only
     * rows bound after it.
     */
    var listener: View.OnClickListener? = null

    public override fun convert(
        helper: BaseViewHolder, item: SearchWeatherMyCityPopupLabelPojo
    ) {
        val position = helper.layoutPosition
        helper.setGone(R.id.vLine, position != data.size - 1)

        // Each known type maps to a fixed word, and any other type shows an empty text.
        val desc = when (item.labelType) {
            LabelType.HOME -> "家"
            LabelType.COMPANY -> "公司"
            LabelType.FAMILY -> "亲人"
            LabelType.TRIP -> "旅游"
            else -> ""
        }
        helper.setText(R.id.tvDesc, desc)
        // Starts as the home icon, so HOME and any type not listed below both get it.
        var icon: Int = R.mipmap.ly_icon_search_weather_my_label_popup_home
        when (item.labelType) {
            LabelType.COMPANY -> icon = R.mipmap.ly_icon_search_weather_my_label_popup_company
            LabelType.FAMILY -> icon = R.mipmap.ly_icon_search_weather_my_label_popup_family
            LabelType.TRIP -> icon = R.mipmap.ly_icon_search_weather_my_label_popup_trip
            else -> {}
        }
        helper.setImageResource(R.id.icon, icon)

        val labelRoot = helper.getView<View>(R.id.vLabelRoot)
        labelRoot.setOnClickListener(listener)
        // The tapped label is read back from this tag rather than looked up by position.
        labelRoot.setTag(R.id.pojo, item)
    }
}
