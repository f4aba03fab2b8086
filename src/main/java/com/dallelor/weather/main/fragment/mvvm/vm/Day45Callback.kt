/*
 * Routes Days16Callback results into up to four optional beans. The 2-day list goes to three of
 * them, and the 16-day list goes to the 45-day bean.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.D45WeatherX
import com.dallelor.weather.main.bean.LyDays16Bean
import com.dallelor.weather.main.bean.item.LyDays45ItemBean
import com.dallelor.weather.main.bean.item.LyDaysThreeItemBean
import com.dallelor.weather.main.bean.item.LyHome24HourBean
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import unnamed.Days16Callback

/**
 * 45天（对应 Days16）数据回调处理
 */
class Day45Callback(
    private val days45Bean: LyDays45ItemBean?,
    private val homeBean: LyHomeItemBean?,
    private val daysThreeBean: LyDaysThreeItemBean?,
    private val hour24Bean: LyHome24HourBean?
) : Days16Callback {

    /**
     * The same list instance is assigned to all three beans, so a change made through one is seen
     * by the others. Any bean that is null is skipped by the safe call.
     */
    override fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?) {
        homeBean?.day2List = day2List
        daysThreeBean?.threeDays = day2List
        hour24Bean?.day2List = day2List
    }

    /**
     * The 45-day bean ends up holding the list delivered as day16List. The bean argument is
     * ignored.
     */
    override fun onDay16Loaded(day16List: ArrayList<D45WeatherX>?, bean: LyDays16Bean?) {
        days45Bean?.day45List = day16List
    }
}
