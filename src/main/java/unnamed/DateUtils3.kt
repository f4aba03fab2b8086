/*
 * Calendar helpers that shift a date by whole days, test whether two instants share a calendar day
 * in the default time zone, label a timestamp relative to today, and compare today with a
 * timestamp stored under a key. getCalendar underlies addDays and isSameDay, and isWithinDays
 * combines the two.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils3 {

    /**
     * One shared instance serves the debug logs in isWithinDays, and getDateTimeFormat returns
     * this same object.
     */
    private val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun getCalendar(date: Date?): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * Calendar.add carries over month and year boundaries, and a negative num moves backwards.
     */
    fun addDays(date: Date?, num: Int): Date {
        val calendar = getCalendar(date)
        calendar.add(Calendar.DAY_OF_MONTH, num)
        return calendar.time
    }

    fun formatRelativeDay(time: Long): String {
        // The checks run in the order today, tomorrow, day after tomorrow, yesterday; any other
        // day falls through to a month-day label.
        if (DateTimeUtils.isSameDay(time, System.currentTimeMillis())) {
            return "今天"
        } else if (DateTimeUtils.isSameDay(DateHelper.getTomorrow().time, time)) {
            return "明天"
        } else if (DateTimeUtils.isSameDay(DateHelper.getDayAfterTomorrow().time, time)) {
            return "后天"
        } else if (DateTimeUtils.isSameDay(DateHelper.getYesterday().time, time)) {
            return "昨天"
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // MONTH is zero-based, hence the +1, so a time on 5 March gives "3月5日".
            return (calendar[Calendar.MONTH] + 1).toString() + "月" + calendar[Calendar.DAY_OF_MONTH].toString() + "日"
        }
    }

    /**
     * 判断两个时间间隔的天数有没有达到大于 number
     */
    fun isWithinDays(curTime: Long, lastTime: Long, number: Int): Boolean {
        Logger.log("", ">>>>time1" + DATE_TIME_FORMAT.format(Date(curTime)))
        Logger.log("", ">>>>time2" + DATE_TIME_FORMAT.format(Date(lastTime)))
        val time1 = Date(curTime)
        val time2 = addDays(Date(lastTime), number)
        Logger.log("", ">>>>time3" + DATE_TIME_FORMAT.format(time2))
        // Example with number 3 and lastTime on the 7th: time2 becomes the 10th, so curTime at any
        // hour of the 10th or later returns true, and the 9th returns false.
        if (isSameDay(time1, time2)) {
            return true
        }
        return !time1.before(time2)
    }

    fun getDateTimeFormat(): SimpleDateFormat {
        return DATE_TIME_FORMAT
    }

    /**
     * If either date is null the result is false; otherwise year, month and day of month must all
     * match.
     */
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        var isSameDay = false
        if (date1 != null && date2 != null) {
            val calendar1 = getCalendar(date1)
            val year1 = calendar1.get(Calendar.YEAR)
            val month1 = calendar1.get(Calendar.MONTH)
            val day1 = calendar1.get(Calendar.DAY_OF_MONTH)

            val calendar2 = getCalendar(date2)
            val year2 = calendar2.get(Calendar.YEAR)
            val month2 = calendar2.get(Calendar.MONTH)
            val day2 = calendar2.get(Calendar.DAY_OF_MONTH)
            isSameDay = year1 == year2 && month1 == month2 && day1 == day2
        }
        return isSameDay
    }

    fun isSameDayAsStored(context: Context?, key: String?): Boolean {
        try {
            val cal = Calendar.getInstance()
            val storedCal = Calendar.getInstance()
            val storedTime = MmkvStore.getInstance().getLong(key, 0)
            if (!TextUtils.isEmpty("" + storedTime)) {
                storedCal.timeInMillis = storedTime
                // This compares the year and day-of-year of now with the stored millis; 0 is
                // passed as the default read value.
                if (cal[Calendar.YEAR] == storedCal[Calendar.YEAR] &&
                    cal[Calendar.DAY_OF_YEAR] - storedCal[Calendar.DAY_OF_YEAR] == 0
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            // Any exception from the store or the calendar ends in false.
            e.printStackTrace()
        }
        return false
    }
}
