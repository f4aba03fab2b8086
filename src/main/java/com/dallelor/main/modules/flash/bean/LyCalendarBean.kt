package com.dallelor.main.modules.flash.bean

/**
 * The day's calendar info of the steward page: the day, 宜 and 忌, and the next holiday with the
 * days until it (0 = today).
 */
data class LyCalendarBean(
    var startTime: Long = 0,
    var suitList: List<String> = emptyList(),
    var avoid: List<String> = emptyList(),
    var nextHoliday: String? = null,
    var nextHolidayDay: Int = 0
)
