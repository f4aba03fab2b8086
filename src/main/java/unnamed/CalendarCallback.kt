package unnamed

import com.dallelor.main.modules.flash.bean.LyCalendarBean

/**
 * The day's calendar info for the steward page, or null when it could not be had.
 */
interface CalendarCallback {
    fun onResult(calendarInfo: LyCalendarBean?)
}
