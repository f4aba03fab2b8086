/*
 * Formats a date as its two-digit month and day, with Chinese month and day marks or as MM/dd, so
 * March 5 gives 03/05.
 */
package com.zalrilor.libary.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Month-day texts of a date.
 */
object TsTimeUtils {
    @JvmStatic
    fun getMmDdByDate(date: Date): String = SimpleDateFormat("MM月dd日", Locale.CHINA).format(date)

    @JvmStatic
    fun getMmDd3ByDate(date: Date): String = SimpleDateFormat("MM/dd", Locale.CHINA).format(date)
}
