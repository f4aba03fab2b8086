/*
 * Binds one hourly forecast cell in a horizontal strip. bindData sizes the cell to a fifth of the
 * screen width less 50dp, builds an hour-range label through dealTimeArea, then fills the weather,
 * temperature and wind texts and wires a click. The owner must set index and the callback before a
 * tap, because the click reports the shown label to statistics and then passes index to
 * Hour24Callback.onItemClick.
 */
package com.dallelor.weather.main.holder.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.LyPageId
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyViewItemHomeHour24Binding
import com.dallelor.weather.main.bean.LyHourBean
import com.dallelor.weather.main.bean.LyHours72Bean

import unnamed.DateHelper
import unnamed.DeviceScreen
import unnamed.Hour24Callback
import unnamed.ScreenUtils
import unnamed.TimeUtils2

class LyHomeHour24Holder(
    private val itemBinding: LyViewItemHomeHour24Binding
) : TsCommItemHolder<LyHourBean>(itemBinding.root) {
    /**
     * Position handed to the callback on click; stays -1 unless the owner assigns it.
     */
    var index: Int = -1
    var mCallback: Hour24Callback? = null
    /**
     * Appends the next hour to a two-character hour, giving labels such as "08-09时" or "23-00时".
     * The next hour is getHourOfDay's value plus one, wrapped to 0 at 24.
     */
    fun dealTimeArea(currentTime: String): String? {
        var desc = currentTime
        var ccc: Int = TimeUtils2.getHourOfDay(desc)
        ccc += 1
        if (ccc >= 24) {
            ccc = 0
        }
        // Starts "00" to "09" keep a two-digit end: a next hour of 1 to 9 gets a leading zero, and
        // 10 (after "09") is written as is.
        if (desc.startsWith("0")) {
            if (ccc == 10) {
                desc = desc + "-" + ccc + "时"
            } else {
                desc = desc + "-" + "0" + ccc + "时"
            }
        } else if (ccc == 0) {
            // Here 0 means the start was "23", so the range ends in "00"; starts "10" to "22" fall
            // to the plain branch below.
            desc = desc + "-" + "00" + "时"
        } else {
            desc = desc + "-" + ccc + "时"
        }
        return desc
    }

    fun setCallback(callback: Hour24Callback?) {
        mCallback = callback
    }

    fun setLastView() {
        itemBinding.lineView.visibility = View.GONE
    }

    override fun bindData(bean: LyHourBean, payloads: List<Any?>?) {
        super.bindData(bean, payloads)
        val layoutParams: ViewGroup.LayoutParams = itemBinding.rootView.layoutParams
        // For example, a screen width of 1080 with 50dp converting to 150 gives (1080 - 150) / 5 =
        // 186 per cell.
        layoutParams.width = ((DeviceScreen.getScreenWidth(mContext) - ScreenUtils.dipToPx(
            mContext,
            50f
        )) / 5)
        val data: LyHours72Bean.HoursEntity = bean.hoursEntity
        if (TextUtils.isEmpty(data.time) || data.time.length < 2) {
            itemBinding.textDate.text = "-时"
        } else {
            // The "现在" entry carries no digits in its time, so the hour is taken from the first
            // two characters of its formatted date.
            if ("现在" == data.time) {
                val date = DateHelper.toDate(data.date)
                val s: String = DateHelper.format(date)
                itemBinding.textDate.text = dealTimeArea(s.substring(0, 2))
            } else {
                itemBinding.textDate.text = dealTimeArea(data.time.substring(0, 2))
            }
            // Only reached for a usable time; a blank or one-character time leaves the background
            // as the reused view had it.
            if (bean.isSelect) {
                itemBinding.rootView.setBackgroundResource(R.drawable.ly_bg_home_hours)
            } else {
                itemBinding.rootView.setBackgroundColor(context.resources.getColor(R.color.transparent))
            }

        }
        itemBinding.textWeatherStatus.text = data.skyConDesc
        itemBinding.textTemperature.text = data.temperValue + "°"
        itemBinding.textWind.text = data.windSpeedDirect
        itemBinding.textWindLevel.text = data.windSpeed
        itemBinding.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    LyStatisticHelper.hour24Click(
                        LyPageId.getInstance().getPageId(),
                        itemBinding.textDate.text.toString(),
                        "1"
                    )
                    if (mCallback != null) {
                        mCallback!!.onItemClick(index)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }
}
