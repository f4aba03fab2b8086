/*
 * Lists the followed cities in a BaseQuickAdapter. convert sets up each row from two pieces of
 * shared state: editState, where 1 means edit mode, and a cached date for today that is compared
 * with the date of each city's weather. updateItemData updates the weather of one row in place and
 * redraws only that row.
 */
package com.component.modifycity.adapters

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.modifycity.utils.getShowName
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity
import unnamed.DateHelper

/**
 * The followed cities of the "mine" page: name, today's temperatures, the default mark; in edit
 * mode (1) the delete and set-default buttons.
 */
class LySettingAttentionCityAdapter(context: Context, dataList: MutableList<AttentionCityEntity>?) :
    BaseQuickAdapter<AttentionCityEntity, BaseViewHolder>(R.layout.ly_item_setting_attention_city, dataList) {

    /**
     * A value of 1 turns on edit mode in convert. Any other value shows the normal row.
     */
    private var editState = 0
    /**
     * This is read once, at construction. Call setCurrentDateYYYYMMDD when the day may have
     * changed, or rows keep comparing against the old date.
     */
    private var currentDateYYYYMMDD = DateHelper.todayYYYYMMDD()

    init {
        // Sets the base adapter's mContext as soon as the adapter is constructed.
        mContext = context
    }

    fun setDatas(dataList: MutableList<AttentionCityEntity>?) = setNewData(dataList)

    fun setEditState(editState: Int) {
        // This only stores the value. Rows change once the adapter is notified or rebound.
        this.editState = editState
    }

    fun setCurrentDateYYYYMMDD() {
        currentDateYYYYMMDD = DateHelper.todayYYYYMMDD()
    }

    /** Takes the new weather of the row with the same area code. */
    fun updateItemData(city: AttentionCityEntity) {
        // Matches rows by areaCode. With duplicate codes only the first row is updated, and an
        // unknown code leaves the list untouched.
        val index = data.indexOfFirst { it.areaCode == city.areaCode }
        if (index < 0) return
        // Changes the existing entity in place and copies only the sky condition, the two
        // temperatures and the weather date. The name and the default flag stay as they were.
        data[index].apply {
            skyCondition = city.skyCondition
            lowestTemperature = city.lowestTemperature
            highestTemperature = city.highestTemperature
            weatherInfoYYYYMMDD = city.weatherInfoYYYYMMDD
        }
        notifyItemChanged(index)
    }

    override fun convert(helper: BaseViewHolder, item: AttentionCityEntity) {
        val editing = editState == 1
        // Temperatures show only for weather dated today. For older data the text is cleared and
        // the view is hidden.
        val today = currentDateYYYYMMDD == item.weatherInfoYYYYMMDD
        // setGone shows a view when its flag is true. Example: in edit mode a non-default city
        // shows both delete views and the set-default button but hides its temperature, while a
        // default city hides the set-default button and shows its default mark.
        helper.setText(R.id.tv_city_name, getShowName(item))
            .setText(R.id.tv_city_temp, if (today) "${item.lowestTemperature}~${item.highestTemperature}°" else "")
            .setGone(R.id.tv_city_temp, today && !editing)
            .setGone(R.id.tv_default_city, item.isDefaultCity)
            .setGone(R.id.iv_attention_city_delete_icon, editing)
            .setGone(R.id.tv_right_delete, editing)
            .setGone(R.id.tv_default_city_set, editing && !item.isDefaultCity)
            .addOnClickListener(R.id.rl_city_item, R.id.iv_attention_city_delete_icon, R.id.tv_right_delete, R.id.tv_default_city_set)
    }
}
