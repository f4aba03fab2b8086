/*
 * Binds a calendar grid with two item types: type 0 is an empty cell and type 1 is a day cell
 * filled from a D45WeatherX. A day label is read from the shared date-text cache when the date is
 * present. Otherwise a festival lookup starts with a FestivalCallback, which later sets the view
 * text and stores it in that cache, so later binds skip the request. Each bind also sets today's
 * color, a snow or rain tag, the weather icon and the selected background.
 */
package com.module.fortyfivedays.mvp.ui.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.cyberia.sky.R
import com.module.fortyfivedays.util.LySdkDataFactory
import unnamed.LongStringCache
import unnamed.SkyconConverter
import unnamed.TimeCodec
import java.util.Date

class XtCalendarAdapterNew(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Shared singleton keyed by date millis; FestivalCallback writes into it through this field,
     * so entries outlive this adapter.
     */
    val dataHelper: LongStringCache = LongStringCache.getInstance()

    init {
        addItemType(0, R.layout.ly_item_calendar_empty_new)
        addItemType(1, R.layout.ly_item_calendar_days_new)
    }

    override fun convert(helper: BaseViewHolder, multiItemEntity: MultiItemEntity) {
        when (multiItemEntity.itemType) {
            1 -> {
                val weatherX = multiItemEntity as D45WeatherX
                // Only uncached dates reach setCalendarText, so each date normally triggers one
                // lookup.
                if (dataHelper.dateTextCache().containsKey(weatherX.date)) {
                    helper.setText(R.id.text_date, dataHelper.dateTextCache()[weatherX.date])
                } else {
                    // The formatted date is passed as the fallback the callback shows when no
                    // festival or solar term is found.
                    setCalendarText(weatherX.date, helper.getView<View>(R.id.text_date) as TextView, weatherX.getDateDesc(D45WeatherX.TYPE_DATE_FORMAT_CALENDAR))
                }
                if (TimeCodec.isEqualToDay(weatherX.date)) {
                    helper.setTextColor(R.id.text_date, mContext.resources.getColor(R.color.app_theme_text_third_level))
                } else {
                    helper.setTextColor(R.id.text_date, mContext.resources.getColor(R.color.app_theme_text_first_level))
                }
                val tvWater = helper.getView<View>(R.id.text_water) as TextView

                // Snow is tested before rain, so a skycon matching both shows 雪.
                if (SkyconConverter.isSnow(weatherX.skycon?.all)) {
                    tvWater.visibility = View.VISIBLE
                    tvWater.text = "雪"
                } else if (SkyconConverter.isRain(weatherX.skycon?.all)) {
                    tvWater.visibility = View.VISIBLE
                    tvWater.text = "雨"
                } else {
                    tvWater.visibility = View.GONE
                }

                helper.setImageDrawable(R.id.image_icon_weather, SkyconConverter.getSkyconDrawable(mContext, weatherX.skycon?.all, false))

                // Both the background resource and the view's selected state are set in each
                // branch, so a recycled cell never keeps the previous day's selection.
                if (weatherX.selected) {
                    helper.setBackgroundRes(R.id.layout_item_calendar, R.drawable.ly_bg_forty_item_calendar_selected)
                    (helper.getView<View>(R.id.layout_item_calendar) as RelativeLayout).isSelected = true

                } else {
                    helper.setBackgroundRes(R.id.layout_item_calendar, R.drawable.ly_bg_forty_item_calendar_normal)
                    (helper.getView<View>(R.id.layout_item_calendar) as RelativeLayout).isSelected = false

                }
            }
        }
    }

    private fun setCalendarText(date: Long, tvDate: TextView, defaultDate: String) {

        try {
            LySdkDataFactory.requestFestivalInfo(mContext, Date(date), FestivalCallback(tvDate, this, date, defaultDate))
        } catch (e: Exception) {
            e.printStackTrace()
            tvDate.text = defaultDate
        }

    }
}
