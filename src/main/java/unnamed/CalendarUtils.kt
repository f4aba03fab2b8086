package unnamed

import android.icu.util.ChineseCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts of the steward page: week day name, date formats and the year's stem-branch name.
 */
object CalendarUtils {
    private val WEEK = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
    private val STEMS = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    private val BRANCHES = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    @JvmStatic
    fun getWeekName(calendar: Calendar): String = WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]

    @JvmStatic
    fun getFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)

    /** The lunar year of the date as its stem and branch, e.g. 乙巳. */
    @JvmStatic
    fun getYearText(date: Date): String {
        val chinese = ChineseCalendar()
        chinese.time = date
        val cycleYear = chinese.get(ChineseCalendar.YEAR) - 1
        return STEMS[cycleYear % 10] + BRANCHES[cycleYear % 12]
    }
}
