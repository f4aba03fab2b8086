package com.dallelor.weather.entitys

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Sunrise and sunset of a day (millis), shown as "HH:mm". */
class LySunRiseSet(private val sunrise: Long, private val sunset: Long) {
    fun getSunrise(): String = format(sunrise)

    fun getSunset(): String = format(sunset)

    private fun format(millis: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))
}
