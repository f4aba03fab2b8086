/*
 * Bundles alerts, current conditions, hourly entries and an encoded 45-day forecast string into
 * one Serializable snapshot. The forecast is kept as text in d45_weather and is decoded on every
 * call to getD45Weather. day2List builds on that call, so it parses the text again each time it is
 * read.
 */
package com.service.bean

import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import unnamed.DateHelper
import unnamed.JsonUtils
import unnamed.StringCodec2

data class WeatherData(
    var alert: ArrayList<TsWarnWeatherPushEntity>?,
    var realTime: RealTimeWeatherBean? = null,
    private var d45_weather: String? = null,
    var h24_weather: ArrayList<HoursEntity>? = null
) : Serializable {

    /**
     * Returns null when the stored string is empty, when it decodes to an empty string, or when
     * parsing throws. Otherwise StringCodec2 turns the stored text into JSON, which is parsed into
     * a new list.
     */
    fun getD45Weather(): ArrayList<D45WeatherX>? {
        if (!TextUtils.isEmpty(d45_weather)) {
            val json = StringCodec2.decode(d45_weather!!)
            if (!TextUtils.isEmpty(json)) {
                // The anonymous TypeToken subclass keeps the ArrayList<D45WeatherX> element type,
                // which erasure would otherwise lose at runtime.
                val type = object : TypeToken<ArrayList<D45WeatherX>>() {}.type
                try {
                    return JsonUtils.fromJsonType(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        return null
    }

    // Keeps only the entries dated today or tomorrow.
    val day2List: ArrayList<D45WeatherX>?
        get() = getD45Weather()?.apply {
            // Removal happens on the freshly decoded list, so the stored d45_weather text is
            // unchanged. The getter returns null when decoding fails.
            removeAll {
                !DateHelper.isSameDay(it.curDate, DateHelper.today()) && !DateHelper.isSameDay(
                    it.curDate,
                    DateHelper.tomorrow()
                )
            }
        }

}
