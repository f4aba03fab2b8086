package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Whether a date is today or tomorrow, and the publish-time text of a timestamp.
 */
object TimeUtils {
    /** A span of seconds as hours, minutes and seconds. */
    class EndTime(val hour: Long, val minutes: Long, val second: Long)

    @JvmStatic
    fun toEndTime(seconds: Long): EndTime = EndTime(seconds / 3600, seconds % 3600 / 60, seconds % 60)

    @JvmStatic
    fun isToday(date: Date?): Boolean = DateHelper.isSameDay(date, DateHelper.today())

    @JvmStatic
    fun isTomorrow(date: Date?): Boolean = DateHelper.isSameDay(date, DateHelper.tomorrow())

    /**
     * Millis to "07-15 08:30"; null gives "".
     */
    @JvmStatic
    fun formatTime(timestamp: Long?): String =
        if (timestamp == null) "" else SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(timestamp))

    @JvmStatic
    fun isWithinDays(curTime: Long, lastTime: Long, days: Int): Boolean = DateUtils3.isWithinDays(curTime, lastTime, days)

    /** A time text in [pattern] to a Date; null when it does not parse. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? = try {
        if (text == null) null else SimpleDateFormat(pattern, Locale.CHINA).parse(text)
    } catch (e: Exception) {
        null
    }

    /** The hour of day (0-23) of a date; 0 for null. */
    @JvmStatic
    fun getHour(date: Date?): Int =
        if (date == null) 0 else java.util.Calendar.getInstance().apply { time = date }.get(java.util.Calendar.HOUR_OF_DAY)

    /** Whether at least [days] days have passed from [then] to [now] (both millis). */
    @JvmStatic
    fun isOverInterval(now: Long, then: Long, days: Int): Boolean = now - then >= days * 24L * 3600 * 1000
}
