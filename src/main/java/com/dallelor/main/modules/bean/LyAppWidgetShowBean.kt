package com.dallelor.main.modules.bean

/**
 * What the desktop widgets show: the home city's weather now and its coming days. Kept as JSON
 * under "widget4x2_datainfo_key"; main reads it back to open the day a widget click names.
 */
class LyAppWidgetShowBean {
    var areaCode: String? = null
    var cityName: String? = null
    var temperature: String? = null
    var weather: String? = null
    var updateTime: Long = 0L
    var days: MutableList<Day> = mutableListOf()

    /** The date (yyyy-MM-dd) of the widget's day at [index]; today when there is none. */
    fun getCurrentDate(index: Int): String? = days.getOrNull(index)?.date ?: days.firstOrNull()?.date

    class Day {
        var date: String? = null
        var weather: String? = null
        var high: String? = null
        var low: String? = null
    }
}
