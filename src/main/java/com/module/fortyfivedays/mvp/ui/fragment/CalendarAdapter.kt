/*
 * Binds a grid of calendar cells where item type 0 inflates an empty cell and item type 1 a day
 * cell backed by D45WeatherX. For a day cell, convert takes the date label from the
 * LongStringCache date-text map when the item's date is already a key. Otherwise it calls
 * setCalendarText, which asks LySdkDataFactory.getFestival for the label and stores the text it
 * shows under that date, so later binds of the same date skip the lookup. The weather icon, the
 * status text and the selected background are set on every bind from the item's own fields.
 */
package com.module.fortyfivedays.mvp.ui.fragment

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.cyberia.sky.R
import com.module.fortyfivedays.mvp.entity.LyFestivalBean
import com.module.fortyfivedays.util.LySdkDataFactory
import java.util.Date
import unnamed.Callback
import unnamed.LongStringCache

class CalendarAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Holder of the date-text map that convert reads and setCalendarText writes; both use the
     * item's date value as the key.
     */
    val dataHelper = LongStringCache.getInstance()

    /**
     * These type values must match itemType of the list items: 0 gets the empty layout and 1 gets
     * the day layout that convert fills.
     */
    init {
        addItemType(0, R.layout.ly_item_calendar_empty)
        addItemType(1, R.layout.ly_item_calendar_days)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Type 0 cells have nothing to bind, so only day cells are filled.
        if (item.itemType == 1) {
            val data = item as D45WeatherX

            // Date text already resolved earlier is taken from the cache
            if (dataHelper.dateTextCache().containsKey(data.date)) {
                helper.setText(R.id.text_date, (dataHelper.dateTextCache()[data.date]))
            } else {
                setCalendarText(data.date,helper.getView(R.id.text_date), data.getDateDesc(D45WeatherX.TYPE_DATE_FORMAT_CALENDAR))
            }

            helper.setImageDrawable(R.id.image_icon_weather,
                data.getSkyconAll(mContext))
            helper.setText(R.id.text_weather_status,data.getWeatherAllStatus())
            // Both branches set the background and isSelected, because a recycled view keeps the
            // state of the item it showed before.
            if (data.selected) {
                helper.setBackgroundRes(R.id.layout_item_calendar,R.drawable.ly_bg_forty_item_calendar_selected2)
                helper.getView<LinearLayout>(R.id.layout_item_calendar).isSelected =true
            }else {
                helper.setBackgroundRes(R.id.layout_item_calendar,R.drawable.ly_bg_forty_item_calendar_normal)
                helper.getView<LinearLayout>(R.id.layout_item_calendar).isSelected =false
            }
        }
    }

    // Shows the traditional festival or solar term of the date, else defaultDate, and caches the text
    private fun setCalendarText(time: Long, view: TextView, defaultDate: String) {
        // An exception thrown by the lookup call is only printed, so the label keeps its old text
        // and nothing is cached for that date.
        try {
            LySdkDataFactory.getFestival(mContext, Date(time), object : Callback<LyFestivalBean> {
                override fun onSuccess(bean: LyFestivalBean?) {
                    var chunTongJieRi =""
                    if (!TextUtils.isEmpty(bean?.chuantong)) {
                        chunTongJieRi = bean?.chuantong ?: ""
                    } else if (!TextUtils.isEmpty(bean?.solarTerm24)) {
                        chunTongJieRi = bean?.solarTerm24 ?: ""
                    }

                    if (!TextUtils.isEmpty(chunTongJieRi)) {
                        view.text=chunTongJieRi
                        dataHelper.dateTextCache()[time] =chunTongJieRi
                    } else {
                        view.text=defaultDate
                        dataHelper.dateTextCache()[time] =defaultDate
                    }
                }
                // A failed lookup also caches defaultDate, so that date is not looked up again on
                // later binds.
                override fun onError(code: String?, message: String?) {
                    view.text=defaultDate
                    dataHelper.dateTextCache()[time] =defaultDate
                }
            })
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
