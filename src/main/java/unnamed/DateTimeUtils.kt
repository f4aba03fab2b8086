/*
 * Formats and compares millisecond timestamps for display, mostly with Chinese-labelled patterns
 * in the device's default locale and time zone. Fixed-pattern helpers share SimpleDateFormat
 * instances kept in the companion, while others build a fresh formatter on each call. Most helpers
 * catch exceptions and fall back to an empty string, zero or the current time instead of throwing.
 * formatTimeAgo turns the gap between a timestamp and now into a relative label, and dayPeriod
 * reads currentHour to choose a part of the day.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimeUtils {

    companion object {
        /** Today as "yyyy-MM-dd". */
        @JvmStatic
        fun getCurrentDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())


        /**
         * 显示到小时的日期
         */
        @JvmField val YEAR_MONTH_DAY_HOUR_FORMAT = SimpleDateFormat("yyyy年MM月dd日 HH", Locale.getDefault())

        /**
         * 只显示到日的时间
         */
        @JvmField val YEAR_MONTH_DAY_FORMAT = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

        /**
         * 只显示时（范围0~23）
         */
        private val HOUR_FORMAT = SimpleDateFormat("HH", Locale.getDefault())

        /**
         * Public pattern shared by the 24-hour formatter, hourMinuteString and formatHourMinute,
         * so changing it changes all three outputs.
         */
        @Suppress("SpellCheckingInspection")
        const val HOUR_MINUTE_PATTERN = "HH:mm"

        /**
         * 只显示时分（24小时制）
         */
        private val HOUR_MINUTE_FORMAT = SimpleDateFormat(HOUR_MINUTE_PATTERN, Locale.getDefault())

        /**
         * 只显示时分（12小时制）
         */
        private val HOUR_MINUTE_12_FORMAT = SimpleDateFormat("hh:mm", Locale.getDefault())

        /**
         * 显示到天的时间格式
         */
        private const val MONTH_DAY_PATTERN = "MM月dd日"

        // 根据参数解析时间戳
        @Suppress("SpellCheckingInspection")
        @JvmStatic
        fun parseDateToMillis(dateString: String?, pattern: String?): Long {
            // Built without an explicit locale, so the default locale and time zone govern how the
            // text is read.
            val sdf = SimpleDateFormat(pattern)
            // Starts as the current time, so when parsing fails the exception is only printed and
            // the current time's millis are returned instead of an error.
            var date = Date()
            try {
                date = sdf.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return date.time
        }

        /**
         * 判断两个时间戳是否是同一天
         */
        @Suppress("SpellCheckingInspection")
        @JvmStatic
        fun isSameDay(time1: Long, time2: Long): Boolean {
            // Each instant is placed in its own Calendar in the default time zone, and only local
            // year, month and day are compared; 23:59 and 00:01 of the next local day differ even
            // though they are two minutes apart.
            val date1 = Date()
            date1.time = time1
            val date2 = Date()
            date2.time = time2
            val cl1 = Calendar.getInstance()
            cl1.time = date1
            val cl2 = Calendar.getInstance()
            cl2.time = date2
            val year1 = cl1[Calendar.YEAR]
            val month1 = cl1[Calendar.MONTH]
            val day1 = cl1[Calendar.DAY_OF_MONTH]
            val year2 = cl2[Calendar.YEAR]
            val month2 = cl2[Calendar.MONTH]
            val day2 = cl2[Calendar.DAY_OF_MONTH]
            return year1 == year2 && month1 == month2 && day1 == day2
        }

        /**
         * 将时间戳转换为“时：分”格式，自动适配12/24小时制
         *
         * @param context 上下文
         * @param time 时间戳（毫秒）
         * @return Formatted time string (e.g., "09:25" or "21:25")
         */
        @JvmStatic
        fun formatTimeOfDay(context: Context, time: Long): String {
            // Only the exact setting "12" selects the 12-hour formatter; any other value,
            // including null when the setting is unset, falls through to the 24-hour form.
            val timeFormat = Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)
            return if ("12" == timeFormat) {
                try {
                    // The 12-hour pattern has no AM/PM marker, so 21:25 and 09:25 both print as
                    // "09:25"; any exception falls back to the 24-hour formatter.
                    HOUR_MINUTE_12_FORMAT.format(time)
                } catch (ex: Exception) {
                    HOUR_MINUTE_FORMAT.format(time)
                }
            } else {
                HOUR_MINUTE_FORMAT.format(time)
            }
        }

        // 格式化为“月日”，时间不大于0时使用当前时间
        @Suppress("SpellCheckingInspection")
        @JvmStatic
        fun formatMonthDay(seconds: Long): String {
            // Date reads this value as milliseconds despite the parameter name; zero or negative
            // input is replaced by the current time.
            var seconds = seconds
            if (seconds <= 0) seconds = System.currentTimeMillis()
            try {
                // A fresh formatter is made per call; any exception is printed and an empty string
                // is returned.
                return SimpleDateFormat(MONTH_DAY_PATTERN, Locale.getDefault()).format(Date(seconds))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return ""
        }

        /**
         * 将时间戳转换为时间差描述，例如“刚刚”、“4分钟前”、“3天前”等。
         *
         * @param timestamp 时间戳（毫秒）
         * @return Formatted time difference string.
         */
        @JvmStatic
        fun formatTimeAgo(timestamp: Long): String {
            val stringBuffer = StringBuffer()
            val diffMillis = System.currentTimeMillis() - timestamp
            // diffMillis / 1000 is integer division, so seconds are truncated before ceil; the
            // later units divide by a Float and do round up. For 90,000 ms: seconds 90, minutes
            // ceil(1.5) = 2, hours, days and months all 1, so the result is "2分钟前".
            val diffSeconds = Math.ceil((diffMillis / 1000).toDouble()).toLong()//秒单位
            val diffMinutes = Math.ceil((diffMillis / 60 / 1000f).toDouble()).toLong() // 分钟单位
            val diffHours = Math.ceil((diffMillis / 60 / 60 / 1000f).toDouble()).toLong() // 小时单位
            val diffDays = Math.ceil((diffMillis / 24 / 60 / 60 / 1000f).toDouble()).toLong() // 天单位
            val diffMonths = Math.ceil((diffMillis / 30 / 24 / 60 / 60 / 1000f).toDouble()).toLong() // 月单位
            val diffYears = Math.ceil((diffMillis / 12 / 30 / 24 / 60 / 60 / 1000f).toDouble()).toLong() // 年单位

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            // These fields are used only for the absolute form; month is shifted from Calendar's
            // zero-based value, and hour and minute are not zero-padded, so minute 5 prints as
            // "5".
            val year = calendar.get(Calendar.YEAR).toLong()
            val month = calendar.get(Calendar.MONTH).toLong() + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH).toLong()
            val hour = calendar.get(Calendar.HOUR_OF_DAY).toLong()
            val minute = calendar.get(Calendar.MINUTE).toLong()

            // Each unit is used only when its rounded-up value is at least 2, otherwise the next
            // smaller unit is tried. Under 2 seconds, and any future timestamp (a negative gap),
            // gives "刚刚". 30 s gives seconds 30 but minutes ceil(0.5) = 1, so it reads "30秒前". 45
            // days gives months ceil(1.5) = 2, "2个月前". Above 330 days, months reach 12 and the
            // absolute date is printed.
            if (diffMonths - 1 > 0) {
                if (diffMonths >= 12) {
                    stringBuffer.append("$year.$month.$day $hour:$minute")
                } else {
                    stringBuffer.append(diffMonths.toString() + "个月")
                }
            } else {
                if (diffDays - 1 > 0) {
                    if (diffDays >= 30) {
                        stringBuffer.append("1个月")
                    } else {
                        stringBuffer.append(diffDays.toString() + "天")
                    }
                } else {
                    if (diffHours - 1 > 0) {
                        if (diffHours >= 24) {
                            stringBuffer.append("1天")
                        } else {
                            stringBuffer.append(diffHours.toString() + "个小时")
                        }
                    } else {
                        if (diffMinutes - 1 > 0) {
                            if (diffMinutes == 60L) {
                                stringBuffer.append("1个小时")
                            } else {
                                stringBuffer.append(diffMinutes.toString() + "分钟")
                            }
                        } else {
                            if (diffSeconds - 1 > 0) {
                                if (diffSeconds == 60L) {
                                    stringBuffer.append("1分钟")
                                } else {
                                    stringBuffer.append(diffSeconds.toString() + "秒")
                                }
                            } else {
                                stringBuffer.append("刚刚")
                            }
                        }
                    }
                }
            }
            // At 12 months and above, and for "刚刚", no "前" suffix is added.
            if (diffMonths < 12 && stringBuffer.toString() != "刚刚") {
                stringBuffer.append("前")
            }
            return stringBuffer.toString()
        }

        // 获取当前日期
        @Suppress("SpellCheckingInspection")
        @JvmStatic
        val dateString: String
            get() {
                return try {
                    // Uses the shared day formatter; any exception is printed and an empty string
                    // is returned.
                    YEAR_MONTH_DAY_FORMAT.format(Date())
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

        @JvmStatic
        val dateHourString: String
            get() {
                return try {
                    YEAR_MONTH_DAY_HOUR_FORMAT.format(Date())
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

        // 获取当前小时
        @JvmStatic
        val currentHour: Int
            get() {
                return try {
                    // Reads the hour back from the shared "HH" formatter as 0–23; on failure 0 is
                    // returned, which dayPeriod then treats as evening.
                    val currentHour = HOUR_FORMAT.format(Date())
                    currentHour.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            }

        // 获取当前时分
        @JvmStatic
        val hourMinuteString: String
            get() {
                return try {
                    // A fresh formatter per call rather than the shared 24-hour instance.
                    SimpleDateFormat(HOUR_MINUTE_PATTERN, Locale.getDefault()).format(Date())
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

        // 获取“Hours:Minutes”格式的时间（例如，“12:45”)
        @JvmStatic
        fun formatHourMinute(longTime: Long): String {
            // Zero or negative timestamps give an empty string instead of a formatted epoch time.
            if (longTime <= 0) return ""
            return try {
                SimpleDateFormat(HOUR_MINUTE_PATTERN, Locale.getDefault()).format(Date(longTime))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 获取当前时间是早上、下午还是晚上
         */
        @JvmStatic
        val dayPeriod: String
            get() {
                // Hours 5–11 give "Morning", 12–17 "AfterNoon", and all others, including 0 from a
                // failed read, "Evening"; each read also logs the hour at warn level.
                val currentHour = DateTimeUtils.currentHour
                Log.w("dkk", "curtime hour: $currentHour")
                return when (currentHour) {
                    in 5..11 -> "Morning"
                    in 12..17 -> "AfterNoon"
                    else -> "Evening"
                }
            }

        @JvmStatic
        fun getWeekdayName(seconds: Long): String {
            var weekOfDate = ""
            // Date takes milliseconds despite the parameter name. Calendar's DAY_OF_WEEK runs from
            // 1 for Sunday to 7 for Saturday, so exactly one label is appended.
            val date = Date(seconds)
            val calFd = Calendar.getInstance()
            calFd.time = date
            val mWeek = calFd.get(Calendar.DAY_OF_WEEK)
            if (mWeek == 1) weekOfDate += "星期日"
            if (mWeek == 2) weekOfDate += "星期一"
            if (mWeek == 3) weekOfDate += "星期二"
            if (mWeek == 4) weekOfDate += "星期三"
            if (mWeek == 5) weekOfDate += "星期四"
            if (mWeek == 6) weekOfDate += "星期五"
            if (mWeek == 7) weekOfDate += "星期六"
            return weekOfDate
        }

        @JvmStatic
        val isTimeRestricted: Boolean
            get() {
                // Hard-coded to false, so every caller sees no restriction.
                return false
            }
    }
}
