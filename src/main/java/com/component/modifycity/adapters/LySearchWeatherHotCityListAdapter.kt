/*
 * Shows hot cities in a single layout, each row with an area name and an image resource. Each
 * row's parent view is tagged with its layout position under R.id.position and given the shared
 * listener, so the listener identifies the tapped row by reading that tag.
 */
package com.component.modifycity.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.modifycity.entitys.LyAreaInfoResponseEntity
import com.cyberia.sky.R
import unnamed.ViewClickUtils

class LySearchWeatherHotCityListAdapter(listener: View.OnClickListener) :
    BaseQuickAdapter<LyAreaInfoResponseEntity, BaseViewHolder>(R.layout.ly_item_search_weather_hot_city_list) {
    /**
     * The listener can be replaced, but only rows bound after the change receive the new one.
     */
    var listener: View.OnClickListener = listener

    override fun convert(helper: BaseViewHolder, item: LyAreaInfoResponseEntity) {
        // This is the position at bind time, so the tag can be stale after items move until the
        // row is bound again.
        val adapterPosition = helper.layoutPosition
        helper.getView<TextView>(R.id.tvCityName).text = item.areaName
        helper.getView<ImageView>(R.id.ivImg).setImageResource(item.imgResId)
        helper.getView<View>(R.id.vParent).run {
            setTag(R.id.position, adapterPosition)
            ViewClickUtils.setClickListener(this, listener)
        }
    }
}
