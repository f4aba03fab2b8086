/*
 * Holds one day's date, sky condition and temperature, and formats them as display text.
 * getTemperatureDesc joins the date, the skycon description and getTempScope with spaces.
 */
package com.comm.common_res.entity

import android.text.TextUtils
import com.comm.common_res.resUtils.MathUtils
import com.zalrilor.libary.utils.TsTimeUtils
import java.util.Date

data class D45RainDayInfo(val date: Long, val skycon: Skycon?, val temp: Temp?) {
    /**
     * A null skycon leaves an empty part, so two spaces sit between the date and the range.
     */
    fun getTemperatureDesc(): String {
        return StringBuilder()
            .append(TsTimeUtils.getMmDdByDate(Date(date)))
            .append(' ')
            .append(skycon?.getWeatherDesc() ?: "")
            .append(' ')
            .append(getTempScope())
            .toString()
    }

    /**
     * Checks run in order. An empty day is tested first, so if both day and night are empty, night
     * is used. Day A and night B give desc(A)转desc(B).
     */
    fun getSkyStatusDesc(skyCon: Skycon?=this.skycon): String {
        if (skyCon == null) return ""
        return when {
            TextUtils.isEmpty(skyCon.day) -> {
                //探测不到白天天气  则展示 夜间天气表示 只有晚上
                skyCon.getWeatherDesc(skyCon.night)
            }
            TextUtils.isEmpty(skyCon.night) -> {
                //探测不到晚上天气  则展示 白天天气表示一直是白天
                skyCon.getWeatherDesc(skyCon.day)
            }
            TextUtils.equals(skyCon.day, skyCon.night) -> {
                //晚上 跟 白天 描述一致 则显示一个
                skyCon.getWeatherDesc(skyCon.day)
            }
            else -> {
                //晚上 跟 白天 描述不一致 则两个都显示
                skyCon.getWeatherDesc(skyCon.day) + "转" + skyCon.getWeatherDesc(skyCon.night)
            }
        }
    }

    fun getDateDesc() = TsTimeUtils.getMmDd3ByDate(Date(date))

    /**
     * Empty when temp is null, otherwise min~max and a degree sign, with each bound formatted by
     * MathUtils.
     */
    fun getTempScope(): String {
        val sb = StringBuilder()
        return if (temp == null) ""
        else sb.append(MathUtils.getValueStringFormat(temp.min))
            .append("~")
            .append(MathUtils.getValueStringFormat(temp.max))
            .append("°")
            .toString()
    }

    /**
     * A missing temp reads as 0F, the same as a real average of zero.
     */
    fun getAvgTemp() = temp?.avg ?: 0F

    fun getWeatherDesc(): String? = getSkyStatusDesc(skycon)
}
