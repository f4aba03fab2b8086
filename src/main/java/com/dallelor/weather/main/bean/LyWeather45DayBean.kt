/*
 * Carries the d45_weather field as an encoded, compressed string and turns it into a list of
 * D45WeatherX on each read of d45Weather.
 */
package com.dallelor.weather.main.bean

import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import unnamed.GzipStringUtils
import unnamed.JsonUtils

/**
 * 45天天气数据，解码后解析为列表
 */

data class LyWeather45DayBean(@SerializedName("d45_weather") val weatherData: String) {
    /**
     * Decoded again on every access, with no caching. Returns null for an empty field, an empty
     * decompressed result, or JSON that throws while parsing.
     */
    val d45Weather: List<D45WeatherX>?
        get() {
            if (!TextUtils.isEmpty(weatherData)) {
                val weatherStr =
                    GzipStringUtils.decodeBase64AndDecompress(weatherData)
                if (!TextUtils.isEmpty(weatherStr)) {
                    val type: Type = object : TypeToken<List<D45WeatherX>>() {}.type
                    return try {
                        JsonUtils.fromJsonType(weatherStr, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            return null
        }
}
