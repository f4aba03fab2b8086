/*
 * Reports, for the given area code, how many entries the 45-day list holds by calling
 * DayCountRecorder.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import com.dallelor.weather.main.bean.item.LyDays45ItemBean
import unnamed.DayCountRecorder

/**
 * 45天天气数量上报
 */
internal class Days45CountReporter(
    private val days45Bean: LyDays45ItemBean?,
    private val activity: Activity?,
    private val areaCode: String
) {
    fun report() {
        // Nothing is reported when the bean or its list is null, or when activity is null. An
        // empty list still reports 0.
        val list = days45Bean?.day45List ?: return
        activity?.let {
            DayCountRecorder.get(it).recordDays45Count(
                list.size,
                areaCode
            )
        }
    }
}
