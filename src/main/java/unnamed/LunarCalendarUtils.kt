package unnamed

import android.icu.util.ChineseCalendar
import java.util.Date

/** The Chinese lunar date of a day, as "初一", "十五" (the month's name on its first day, e.g. "正月"). */
object LunarCalendarUtils {
    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val TENS = arrayOf("初", "十", "廿", "三")
    private val DIGITS = arrayOf("十", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    @JvmStatic
    fun getLunarDate(millis: Long): String {
        val calendar = ChineseCalendar(Date(millis))
        val month = calendar.get(ChineseCalendar.MONTH)
        val day = calendar.get(ChineseCalendar.DAY_OF_MONTH)
        if (day == 1) {
            val leap = if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
            return leap + MONTHS[month] + "月"
        }
        return when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> TENS[day / 10] + DIGITS[day % 10]
        }
    }
}
