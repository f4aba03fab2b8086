/*
 * Links each weather condition to its API code, description and speech file name, and resolves any
 * of these back to an entry. fromValue tries the file name first, then falls to findBySkycon.
 * findBySkycon tries the code, reading night codes as day codes, then the description. findById
 * first cuts a two-part description at 转.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils

/**
 * 天气类型：接口的天气代码、文字描叙与语音文件名（audio/template/skycon/）
 */
enum class OsSpeechSkyconEnum(
    val skycon: String, //天气代码
    val desc: String, //文字描叙
    val value: String
) {
    CLEAR("CLEAR_DAY", "晴", "clear"),
    PARTLY_CLOUDY("PARTLY_CLOUDY_DAY", "多云", "partlyCloudy"),
    CLOUDY("CLOUDY", "阴", "cloudy"),
    LIGHT_HAZE("LIGHT_HAZE", "轻度雾霾", "lightHaze"),
    MODERATE_HAZE("MODERATE_HAZE", "中度雾霾", "moderateHaze"),
    HEAVY_HAZE("HEAVY_HAZE", "重度雾霾", "heavyHaze"),
    DUST("DUST", "浮尘", "dust"),
    SAND("SAND", "沙尘", "sand"),
    FOG("FOG", "雾", "fog"),
    LIGHT_RAIN("LIGHT_RAIN", "小雨", "lightRain"),
    MODERATE_RAIN("MODERATE_RAIN", "中雨", "moderateRain"),
    HEAVY_RAIN("HEAVY_RAIN", "大雨", "heavyRain"),
    STORM_RAIN("STORM_RAIN", "暴雨", "stormRain"),
    /**
     * Plain RAIN and SNOW sit beside their graded forms; matching is on the whole string, so
     * LIGHT_RAIN never resolves to RAIN.
     */
    RAIN("RAIN", "雨", "rain"),
    SNOW("SNOW", "雪", "snow"),
    LIGHT_SNOW("LIGHT_SNOW", "小雪", "lightSnow"),
    MODERATE_SNOW("MODERATE_SNOW", "中雪", "moderateSnow"),
    HEAVY_SNOW("HEAVY_SNOW", "大雪", "heavySnow"),
    STORM_SNOW("STORM_SNOW", "暴雪", "stormSnow"),
    THUNDER_SHOWER("THUNDER_SHOWER", "雷阵雨", "thunderShower"),
    SLEET("SLEET", "雨夹雪", "sleet"),
    HAIL("HAIL", "冰雹", "hail"),
    WIND("WIND", "大风", "wind");

    /**
     * findById("小雪转阴") keeps 小雪; no code matches it, so the description gives LIGHT_SNOW.
     * "PARTLY_CLOUDY_NIGHT" becomes PARTLY_CLOUDY_DAY and gives PARTLY_CLOUDY.
     */
    companion object {
        //通过描叙查找
        @JvmStatic
        fun findByDesc(desc: String): OsSpeechSkyconEnum? =
            if (TextUtils.isEmpty(desc)) null else values().firstOrNull { it.desc == desc }

        //通过天气代码（白天/夜间同类）或描叙查找
        @JvmStatic
        fun findBySkycon(skycon: String): OsSpeechSkyconEnum? =
            values().firstOrNull { it.skycon == skycon || it.skycon == skycon.replace("_NIGHT", "_DAY") }
                ?: findByDesc(skycon)

        //天气代码或描叙；白天与夜间不同的一天（"小雪转阴"，D45RainDayInfo.getSkyStatusDesc）取白天的天气
        @JvmStatic
        fun findById(skycon: String): OsSpeechSkyconEnum? = findBySkycon(skycon.substringBefore("转"))

        //通过语音文件名或描叙查找
        @JvmStatic
        fun fromValue(value: String): OsSpeechSkyconEnum? =
            values().firstOrNull { it.value == value } ?: findBySkycon(value)
    }
}
