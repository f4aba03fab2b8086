package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Whether a date is today or tomorrow, and the publish-time text of a timestamp.
 */
object TimeUtils {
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
}
