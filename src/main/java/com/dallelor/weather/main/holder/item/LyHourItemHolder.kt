/*
 * Looks up its three child views once in the constructor and throws at once if the layout lacks
 * any of them. On each bind it fills them from the bean's hour entry and marks the row selected
 * from the bean.
 */
package com.dallelor.weather.main.holder.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.dallelor.weather.main.bean.LyHourBean
import unnamed.SkyconTextMapper

/**
 * One hour of an hourly list: its time, skycon picture and temperature.
 */
class LyHourItemHolder(itemView: View) : TsCommItemHolder<LyHourBean>(itemView) {
    private val time: TextView = itemView.findViewById(R.id.tv_hour_time)!!
    private val skycon: ImageView = itemView.findViewById(R.id.iv_hour_skycon)!!
    private val temp: TextView = itemView.findViewById(R.id.tv_hour_temp)!!

    override fun bindData(bean: LyHourBean?, payloads: MutableList<Any>?) {
        // A null bean or hour entry leaves the row showing whatever it held before.
        val hour = bean?.hoursEntity ?: return
        time.text = hour.time
        SkyconTextMapper.showSkyconLottie(skycon, hour.skycon)
        temp.text = "${hour.temperValue}°"
        itemView.isSelected = bean.isSelect
    }
}
