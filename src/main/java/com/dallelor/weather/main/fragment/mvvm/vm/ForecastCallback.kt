/*
 * A Days16Callback that writes each list it receives onto one LyDays45ItemBean; with a null bean,
 * both callbacks do nothing.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.D45WeatherX
import com.dallelor.weather.main.bean.LyDays16Bean
import com.dallelor.weather.main.bean.item.LyDays45ItemBean

import java.util.ArrayList

import unnamed.Days16Callback

class ForecastCallback(
    private val days45Bean: LyDays45ItemBean?,
) : Days16Callback {
    /**
     * The onDay2Loaded list is stored as day3List, and the onDay16Loaded list below as day45List.
     */
    override fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?) {
        days45Bean?.day3List = day2List
    }
    override fun onDay16Loaded(day16List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?) {
        days45Bean?.day45List = day16List
    }
}
