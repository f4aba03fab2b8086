package unnamed

import java.util.Date

/** Day and time texts of the 45-day page: stored time texts to dates and millis, today, and days that cannot be picked (before today). */
object TimeCodec {
    @JvmStatic
    fun decode(text: String?): Date? = DateHelper.parseDate(text)

    @JvmStatic
    fun toMillisText(date: Date?): String = (date?.time ?: 0L).toString()

    @JvmStatic
    fun isEqualToDay(millis: Long): Boolean = DateHelper.isSameDay(millis)

    @JvmStatic
    fun isDateDisabled(millis: Long): Boolean = !isEqualToDay(millis) && millis < System.currentTimeMillis()
}
