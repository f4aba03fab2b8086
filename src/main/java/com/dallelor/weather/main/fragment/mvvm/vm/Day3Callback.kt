/*
 * Stores the 3-day list delivered through Day3Listener in the given LyHome2DayBean, replacing any
 * previous value, including with null.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.D45WeatherX
import com.dallelor.weather.main.bean.item.LyHome2DayBean
import unnamed.Day3Listener

/**
 * 3天数据回调处理
 */
class Day3Callback(
    private val day3Bean: LyHome2DayBean
) : Day3Listener {

    override fun onDay3Loaded(day3List: ArrayList<D45WeatherX>?) {
        day3Bean.day3List = day3List
    }
}
