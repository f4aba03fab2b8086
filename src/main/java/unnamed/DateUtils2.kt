package unnamed

import java.util.Calendar
import java.util.Date

class DateUtils2 {
    companion object {

        @JvmStatic
        fun toCalendar(date: Date?): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }

        /**
         * 日期向后添加N天
         * add `1` then the date will add one day
         * add `-1` then the date will minus one day
         */
        @JvmStatic
        fun addDays(date: Date?, num: Int): Date {
            val calendar = toCalendar(date)
            calendar.add(Calendar.DATE, num)
            return calendar.time
        }

        /**
         * 是否在同一天
         * check whether the two day is in the same day
         */
        @JvmStatic
        fun isSameDay(date1: Date?, date2: Date?): Boolean {
            if (date1 != null && date2 != null) {
                val cal1: Calendar = toCalendar(date1)
                val year1 = cal1.get(Calendar.YEAR)
                val month1 = cal1.get(Calendar.MONTH)
                val day1 = cal1.get(Calendar.DAY_OF_MONTH)
                val cal2: Calendar = toCalendar(date2)
                val year2 = cal2.get(Calendar.YEAR)
                val month2 = cal2.get(Calendar.MONTH)
                val day2 = cal2.get(Calendar.DAY_OF_MONTH)
                return if (year2 != year1) false else month2 == month1 && day2 == day1
            } else {
                return false
            }
        }

        /**
         * 判断两个时间戳的日期是否是同一天
         */
        @JvmStatic
        fun isSameDayMillis(timeMs1: Long, timeMs2: Long): Boolean {
            try {
                val date1 = Date()
                date1.time = timeMs1
                val date2 = Date()
                date2.time = timeMs2
                val cal1 = Calendar.getInstance()
                cal1.time = date1
                val cal2 = Calendar.getInstance()
                cal2.time = date2
                return (cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
                        && cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 判断是否到预期的日期
         * check whether the invalid of the day days after
         * @param curTime  the time will be checked
         * @param lastTime the time to be contrast
         * @param interval the days after the lastTime will be contrast
         */
        @JvmStatic
        fun isDueAfterDays(curTime: Long, lastTime: Long, interval: Int): Boolean {
            val curDate = Date(curTime)
            val lastDate = Date(lastTime)
            val dueDate2 = addDays(lastDate, interval)
            return isSameDay(curDate, dueDate2) || !curDate.before(dueDate2)
        }
    }
}
