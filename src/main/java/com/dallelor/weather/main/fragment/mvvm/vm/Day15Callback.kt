/*
 * Receives 15-day weather results through Day15Listener and keeps only the list, storing it in the
 * given LyHome15DayBean.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.D45WeatherX
import com.dallelor.weather.main.bean.LyDays16Bean
import com.dallelor.weather.main.bean.item.LyHome15DayBean
import unnamed.Day15Listener

/**
 * 15天数据回调处理
 */
class Day15Callback(
    private val day15Bean: LyHome15DayBean
) : Day15Listener {

    /**
     * A null list is stored as it is and overwrites any earlier list. The LyDays16Bean argument is
     * not used.
     */
    override fun onDay15Loaded(day15List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?) {
        day15Bean.day15List = day15List
    }

    override fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?) {
        // 不处理 day2 数据
    }
}
