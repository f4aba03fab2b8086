/*
 * Holds three encoded strings from a JSON response and turns each into typed data on demand. Each
 * getter follows the same path: if the string is empty it stops, otherwise it decodes with
 * StringCodec2.decode, stops if the decoded text is empty, and then parses with JsonUtils. A parse
 * exception is printed, and every failure path returns null, so callers must handle null.
 */
package com.module.fortyfivedays.mvp.entity

import android.text.TextUtils
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsD45RainDayInfo
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils
import unnamed.StringCodec2

/**
 * 45天相关 所有天气数据
 */
data class LyD45AllWeather(
    @SerializedName("d45_weather")
    val weatherData: String,//45天数据
    @SerializedName("d15_rain_trend")
    val rainData: String,//降水量趋势
    @SerializedName("d15_temp_trend")
    val tempData: String//温度趋势
) {

    /**
     * 获取45天天气数据
     */
    fun getD45Weather(): List<D45WeatherX>? {

        if (!TextUtils.isEmpty(weatherData)) {

            val info = StringCodec2.decode(weatherData)

            if (!TextUtils.isEmpty(info)) {
                // The anonymous TypeToken subclass keeps the generic List<D45WeatherX> type, which
                // a plain class literal would erase.
                val type = object : TypeToken<List<D45WeatherX>>() {

                }.type
                try {
                    return JsonUtils.fromJson(info, type) as List<D45WeatherX>
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }


    /**
     * 降雨列表
     */
    fun getRainDataList(): List<TsD45RainDayInfo>? {
        if (!TextUtils.isEmpty(rainData)) {
            val info = StringCodec2.decode(rainData)
            if (!TextUtils.isEmpty(info)) {
                try {
                    // The rain data is parsed as a whole D45RainTrend, but only its dayInfos are
                    // returned.
                    val dataList = JsonUtils.fromJson(info, D45RainTrend::class.java) as D45RainTrend
                    return dataList.dayInfos
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return null
    }

    /**
     * 温度趋势
     */
    fun getTempTrendList(): D45RainTrend? {
        if (!TextUtils.isEmpty(tempData)) {
            val info = StringCodec2.decode(tempData)
            if (!TextUtils.isEmpty(info)) {
                try {
                    // Unlike getRainDataList, this returns the whole D45RainTrend rather than just
                    // dayInfos.
                    return JsonUtils.fromJson(info, D45RainTrend::class.java) as D45RainTrend
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null

    }
}
