package unnamed

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** Day checks of the reminders: today, tomorrow, the same day as now, within some days. */
object HourFilter {
    private fun dayOffset(date: Date?, days: Int): Boolean {
        if (date == null) return false
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        val other = Calendar.getInstance().apply { time = date }
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isToday(date: Date?): Boolean = dayOffset(date, 0)

    @JvmStatic
    fun isTomorrow(date: Date?): Boolean = dayOffset(date, 1)

    /** Whether the time in millis falls on today. */
    @JvmStatic
    fun isSameDay(time: Long): Boolean = time > 0 && isToday(Date(time))

    /** Whether the two times in millis lie less than days apart. */
    @JvmStatic
    fun isWithinDays(now: Long, time: Long, days: Int): Boolean =
        Math.abs(now - time) < TimeUnit.DAYS.toMillis(days.toLong())
}
