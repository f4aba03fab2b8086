/*
 * Builds the calendar texts of one date and passes them to a callback. solarTerm yields a term
 * name when the date falls on one, and lunarFestival a name from the lunar date; festival packs
 * both into a LyFestivalBean. Both public entry points run synchronously on the calling thread,
 * keep no state, and turn any exception into a failure call with code "-1".
 */
package com.module.fortyfivedays.util

import android.content.Context
import android.icu.util.ChineseCalendar
import com.module.fortyfivedays.mvp.entity.LyFestivalBean
import unnamed.Callback
import unnamed.DataCallback
import java.util.Calendar
import java.util.Date

/**
 * The calendar texts of a day for the 45-day page: its solar term (from the 21st-century solar
 * term formula) and its traditional festival (from the Chinese lunar calendar).
 */
object LySdkDataFactory {
    private val TERMS = arrayOf("小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
        "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至")
    private val TERM_C = doubleArrayOf(5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
        7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94)
    private val LUNAR_FESTIVALS = mapOf(101 to "春节", 115 to "元宵节", 505 to "端午节", 707 to "七夕", 815 to "中秋节", 909 to "重阳节", 1208 to "腊八节")

    private fun solarTerm(date: Date): String {
        val c = Calendar.getInstance().apply { time = date }
        val y = c.get(Calendar.YEAR) % 100
        val month = c.get(Calendar.MONTH)
        for (i in 0..1) {
            // Calendar months are 0-based, and each is checked for two terms: January checks terms
            // 0 and 1, December 22 and 23, matching the 24 table entries.
            val term = month * 2 + i
            // For 2024 and term 0: leap = (24 - 1) / 4 = 5, and day = floor(24 * 0.2422 + 5.4055)
            // - 5 = 11 - 5 = 6, so 6 January yields TERMS[0].
            val leap = if (term < 4) (y - 1) / 4 else y / 4
            val day = Math.floor(y * 0.2422 + TERM_C[term]).toInt() - leap
            if (day == c.get(Calendar.DAY_OF_MONTH)) return TERMS[term]
        }
        return ""
    }

    private fun lunarFestival(date: Date): String {
        val lunar = ChineseCalendar().apply { time = date }
        val month = lunar.get(ChineseCalendar.MONTH) + 1
        val day = lunar.get(ChineseCalendar.DAY_OF_MONTH)
        // Days of a leap lunar month never carry a festival.
        if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) return ""
        if (month == 12 && day == lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)) return "除夕"
        // Keys are month * 100 + day, e.g. lunar month 8 day 15 looks up 815; no match gives an
        // empty string.
        return LUNAR_FESTIVALS[month * 100 + day] ?: ""
    }

    private fun festival(date: Date) = LyFestivalBean(solarTerm(date), lunarFestival(date), "")

    @JvmStatic
    fun getFestival(context: Context?, date: Date, callback: Callback<LyFestivalBean>) {
        try {
            callback.onSuccess(festival(date))
        } catch (e: Exception) {
            // An exception thrown by onSuccess itself is caught here too and reported as a
            // failure.
            callback.onError("-1", e.message)
        }
    }

    @JvmStatic
    fun requestFestivalInfo(context: Context?, date: Date, callback: DataCallback<LyFestivalBean>) {
        try {
            callback.onSuccess(festival(date))
        } catch (e: Exception) {
            callback.onFailure("-1", e.message)
        }
    }
}
