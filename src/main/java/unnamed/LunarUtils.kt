/*
 * Turns a time into its full lunar month and day name through ICU's ChineseCalendar. MONTHS is
 * indexed by the zero-based MONTH field, and dayName maps days 1 to 30 onto DIGITS.
 */
package unnamed

import android.icu.util.ChineseCalendar
import java.util.Date

/**
 * The lunar month and day of a time, e.g. 冬月初五 or 闰六月十二.
 */
object LunarUtils {
    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    @JvmStatic
    fun getLunarDate(timeMillis: Long): String {
        val chinese = ChineseCalendar()
        chinese.time = Date(timeMillis)
        val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        val month = MONTHS[chinese.get(ChineseCalendar.MONTH)]
        return leap + month + "月" + dayName(chinese.get(ChineseCalendar.DAY_OF_MONTH))
    }

    private fun dayName(day: Int): String = when {
        // Day 10 gives 初 + DIGITS[9], which is 初十.
        day <= 10 -> "初" + DIGITS[day - 1]
        day < 20 -> "十" + DIGITS[day - 11]
        day == 20 -> "二十"
        // Days 21 to 29 land here, e.g. 23 gives 廿 + DIGITS[2], which is 廿三.
        day < 30 -> "廿" + DIGITS[day - 21]
        else -> "三十"
    }
}
