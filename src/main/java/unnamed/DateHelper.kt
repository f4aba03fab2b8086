package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day arithmetic and date texts of the weather data (dates come as millis or ISO-like text).
 */
class DateHelper {

    /**
     * Month-day texts of a date.
     */
    object Formatter {
        /** "07月15日" */
        fun format(date: Date?): String = if (date == null) "" else SimpleDateFormat("MM月dd日", Locale.CHINA).format(date)

        /** "07/15" */
        fun formatDate(date: Date?): String = if (date == null) "" else SimpleDateFormat("MM/dd", Locale.CHINA).format(date)

        /** "07月15日" */
        fun formatTime(date: Date?): String = format(date)
    }

    companion object {
        @JvmStatic
        val instance: Companion
            get() = this

        @JvmStatic
        val formatter: Formatter
            get() = Formatter

        private fun dayOffset(days: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, days)
            return calendar.time
        }

        /** Today as yyyy-MM-dd, the form of a followed city's weatherInfoYYYYMMDD. */
        @JvmStatic fun todayYYYYMMDD(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        /** A day as shown beside its weather: "12/20". */
        fun formatDate(date: Date?): String = if (date == null) "" else SimpleDateFormat("MM/dd", Locale.CHINA).format(date)
        /** A date as yyyy-MM-dd HH:mm:ss (the followed cities keep its day and its minute). */
        @JvmStatic fun formatCurDate(date: Date?): String = if (date == null) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)
        @JvmStatic fun today(): Date = dayOffset(0)
        @JvmStatic fun getToday(): Date = today()
        @JvmStatic fun getCurrentDate(): Date = today()
        @JvmStatic fun tomorrow(): Date = dayOffset(1)
        @JvmStatic fun getTomorrow(): Date = tomorrow()
        @JvmStatic fun getNextDate(): Date = tomorrow()
        @JvmStatic fun getYesterday(): Date = dayOffset(-1)
        @JvmStatic fun getDayAfterTomorrow(): Date = dayOffset(2)

        @JvmStatic
        fun isSameDay(date1: Date?, date2: Date?): Boolean {
            if (date1 == null || date2 == null) return false
            val c1 = Calendar.getInstance().apply { time = date1 }
            val c2 = Calendar.getInstance().apply { time = date2 }
            return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
        }

        @JvmStatic fun isSameDay(time1: Long, time2: Long): Boolean = isSameDay(Date(time1), Date(time2))
        @JvmStatic fun isSameDay(time: Long, date: Date?): Boolean = isSameDay(Date(time), date)
        @JvmStatic fun isSameDay(date: Date?, time: Long): Boolean = isSameDay(date, Date(time))

        /** Whether time falls on today. */
        @JvmStatic fun isSameDay(time: Long): Boolean = isSameDay(Date(time), Date())
        @JvmStatic fun isToday(time: Long): Boolean = isSameDay(time)
        /** Whether a stored date text (see parseDate) falls on today. */
        @JvmStatic fun isSameDay(text: String?): Boolean = isSameDay(parseDate(text), Date())
        @JvmStatic fun isSame(date1: Date?, date2: Date?): Boolean = isSameDay(date1, date2)
        @JvmStatic fun isToday(text: String?): Boolean = isSameDay(text)
        /** The day of a date as "yyyy-MM-dd" (the form of dateFormat and compareDateStr). */
        @JvmStatic fun longToDate(date: Date): String = dateFormat.format(date)
        @JvmStatic val dateFormat: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        /** Compares two "yyyy-MM-dd" days: negative when the first is earlier. */
        @JvmStatic fun compareDateStr(first: String?, second: String?): Int = (first ?: "").compareTo(second ?: "")
        /** A stored date text (see parseDate) as "yyyy-MM-dd HH:mm"; "" when it is none. */
        @JvmStatic fun formatDate(text: String?): String =
            parseDate(text)?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(it) } ?: ""
        /** Now as the stored time text (millis; parseDate reads it back). */
        @JvmStatic fun currentTimeString(): String = System.currentTimeMillis().toString()

        private val patterns = arrayOf("yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

        /**
         * Millis ("1700000000000") or a date text ("2024-07-15T08:00+08:00", "2024-07-15"); null when
         * it is neither.
         */
        @JvmStatic
        fun parseDate(text: String?): Date? {
            if (text.isNullOrBlank()) return null
            text.trim().toLongOrNull()?.let { return Date(it) }
            for (pattern in patterns) {
                try {
                    return SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim())
                } catch (e: Exception) {
                }
            }
            return null
        }

        @JvmStatic fun toDate(text: String?): Date? = parseDate(text)
        @JvmStatic fun toTimeMillis(text: String?): Long = parseDate(text)?.time ?: 0L
        @JvmStatic fun toTimeMillis(time: Long): Long = time
        @JvmStatic fun getNowDate(): Date = Date()
        /** Millis as "yyyy-MM-dd HH:mm:ss". */
        @JvmStatic fun formatDateTime(time: Long): String = formatCurDate(Date(time))
        /** "07月" */
        @JvmStatic fun formatMonth(date: Date?): String = if (date == null) "" else SimpleDateFormat("MM月", Locale.CHINA).format(date)
        /** "06:12", a clock time such as sunrise. */
        @JvmStatic fun formatTime(date: Date?): String = if (date == null) "" else SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
        /** "周三" */
        @JvmStatic fun formatWeekday(date: Date?): String = if (date == null) "" else SimpleDateFormat("EEE", Locale.CHINA).format(date)
        /** "星期三" */
        @JvmStatic fun getWeekDayName(date: Date?): String = if (date == null) "" else SimpleDateFormat("EEEE", Locale.CHINA).format(date)
        @JvmStatic fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }
    }
}
