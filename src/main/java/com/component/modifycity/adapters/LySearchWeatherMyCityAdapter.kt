/*
 * Shows the user's saved cities with each city's day and night weather, temperature range and row
 * buttons. Setting editState rebinds every row through setNewData, which first refreshes today's
 * date. convert then uses that date, editState and isLastCity to decide what each row shows.
 * updateItemData patches one city in place and redraws only that row. A row with an empty areaCode
 * is drawn as a location entry instead of a city.
 */
package com.component.modifycity.adapters

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.modifycity.utils.getShowName
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity
import unnamed.DateHelper
import unnamed.SkyconConverter

/**
 * 搜索天气，我的城市列表适配器
 */
class LySearchWeatherMyCityAdapter(
    dataList: MutableList<AttentionCityEntity>?
) :
    BaseQuickAdapter<AttentionCityEntity, BaseViewHolder>(
        R.layout.ly_item_search_weather_my_city, dataList
    ) {
    /**
     * Edit mode flag: 1 shows the delete and default-city buttons and hides the weather block, and
     * any other value hides the buttons. The setter rebinds the whole list so every row picks up
     * the change.
     */
    var editState = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            setNewData(data)
        }

    /**
     * 当前天气更新的日期
     */
    var currentDateYYYYMMDD: String = DateHelper.todayYYYYMMDD()

    /**
     * 只剩一个城市时不可删除；首项无 areaCode 时为定位占位项，不计入
     */
    private val isLastCity: Boolean
        get() {
            // Example: [location entry, city A] counts as the last city, while [city A, city B]
            // does not.
            if (mData != null) {
                if (mData.size == 1) {
                    return true
                } else if (TextUtils.isEmpty(mData[0]!!.areaCode) && mData.size == 2) {
                    return true
                }
            }
            return false
        }

    override fun setNewData(data: MutableList<AttentionCityEntity>?) {
        // Refreshed before the rows rebind, so a list kept open past midnight compares weather
        // dates against the new day.
        currentDateYYYYMMDD = DateHelper.todayYYYYMMDD()
        super.setNewData(data)
    }

    /**
     * Matches by areaCode and updates only the first match. weatherInfoYYYYMMDD is left as stored,
     * so whether the weather block shows still depends on the saved date. When nothing matches, no
     * row is redrawn.
     */
    fun updateItemData(currentCityData: AttentionCityEntity) {
        val list = mData ?: return
        var index = -1
        for (i in list.indices) {
            val item = list[i]
            if (item != null && currentCityData.areaCode == item.areaCode) {
                item.skyCondition = currentCityData.skyCondition
                index = i
                break
            }
        }
        if (index >= 0) {
            if (index < list.size) {
                val item = list[index]
                item?.let {
                    it.lowestTemperature = currentCityData.lowestTemperature
                    it.highestTemperature = currentCityData.highestTemperature
                    it.skyCondition = currentCityData.skyCondition
                }
            }
            notifyItemChanged(index)
        }
    }

    public override fun convert(helper: BaseViewHolder, item: AttentionCityEntity) {
        val position = helper.layoutPosition
        val visible = editState == 1
        // Lowest 3 and highest 12 give "3~12°". setGone shows a view when passed true and removes
        // it otherwise, while setVisible hides a view but keeps its space. The weather block needs
        // weather dated today and edit mode off, and the temperature shows whenever that date is
        // today.
        helper.setText(
            R.id.tvAttentionCityName,
            getShowName(item)
        )
            .setText(
                R.id.tvTemp,
                String.format(
                    "%s~%s°",
                    item.lowestTemperature, item.highestTemperature
                )
            )
            .setText(R.id.tvWeatherDay, SkyconConverter.getSkyconDesc(item.skyDay))
            .setText(R.id.tvWeatherNight, SkyconConverter.getSkyconDesc(item.skyNight))
            .setImageDrawable(
                R.id.ivWeatherDay,
                SkyconConverter.getSkyconDrawable(
                    mContext,
                    item.skyDay, false
                )
            )
            .setImageDrawable(
                R.id.ivWeatherNight,
                SkyconConverter.getSkyconDrawable(
                    mContext,
                    item.skyNight, true
                )
            )
            .addOnClickListener(R.id.rlRoot)
            .addOnClickListener(R.id.tvDelete)
            .addOnClickListener(R.id.tvDefaultCity)
            .setGone(R.id.tvDelete, visible)
            .setGone(R.id.tvDefaultCity, visible)
            .addOnClickListener(R.id.startLocation)
            .setVisible(R.id.rootLocation, TextUtils.isEmpty(item.areaCode))
            .setVisible(R.id.rlRoot, !TextUtils.isEmpty(item.areaCode))
            .setVisible(
                R.id.rlWeather,
                currentDateYYYYMMDD == item.weatherInfoYYYYMMDD && !visible
            )
            .setGone(
                R.id.tvTemp, currentDateYYYYMMDD == item.weatherInfoYYYYMMDD
            )

        val tvDelete = helper.getView<View>(R.id.tvDelete)
        val tvDefaultCity = helper.getView<TextView>(R.id.tvDefaultCity)
        // A row that is already the default city gets the dimmed "already set" label.
        if (item.isDefaultCity) {
            tvDefaultCity.text = "已是天气提醒城市"
            tvDefaultCity.alpha = 0.3f
        } else {
            tvDefaultCity.text = "设为天气提醒城市"
            tvDefaultCity.alpha = 1f
        }

        // Only the alpha changes here, and the delete click listener is attached either way.
        if (isLastCity) {
            tvDelete.alpha = 0.3f
        } else {
            tvDelete.alpha = 1f
        }
    }

}
