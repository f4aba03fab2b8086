/*
 * Maps weather values to display resources and text. A warning-level name picks a card background
 * and a colour, a sky condition code becomes a localized label, and an AQI reading is bucketed
 * into a level name and an advice suffix. No lookup keeps any state, and every one falls back to a
 * default on input it does not recognize.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils

import androidx.annotation.IdRes

import com.cyberia.sky.R

object WeatherDisplayHelper {

    @IdRes
    fun getWarningCardBackground(level: String?): Int {
        return when {
            TextUtils.equals(level, "蓝色") ->
                R.drawable.bg_remind_warning_card_blue
            TextUtils.equals(level, "黄色") ->
                R.drawable.bg_remind_warning_card_yellow
            TextUtils.equals(level, "橙色") ->
                R.drawable.bg_remind_warning_card_orange
            else ->
                R.drawable.bg_remind_warning_card_red
        }
    }

    @IdRes
    fun getWarningColor(level: String?): Int {
        // Uses the same level matching as the card background; unmatched levels get the red hex
        // colour.
        return Color.parseColor(when {
            TextUtils.equals(level, "蓝色") ->
                "#3082DD"
            TextUtils.equals(level, "黄色") ->
                "#EE9800"
            TextUtils.equals(level, "橙色") ->
                "#E36321"
            else ->
                "#D72E2E"
        })
    }


    fun getSkyconText(skycon: String?): String {
        // Null or empty input returns the same label as a clear sky, while a non-empty code that
        // is not recognized returns the unknown label.
        if (TextUtils.isEmpty(skycon)) {
            return "晴"
        }
        return when (skycon) {
            "SUNSET" -> "日落"
            "SUNRISE" -> "日出"
            "CLEAR_DAY", "CLEAR_NIGHT" -> "晴"
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> "多云"
            "CLOUDY" -> "阴"
            "LIGHT_HAZE" -> "轻度雾霾"
            "MODERATE_HAZE" -> "中度雾霾"
            "HEAVY_HAZE" -> "重度雾霾"
            "DUST" -> "浮尘"
            "SAND" -> "沙尘"
            "FOG" -> "雾"
            "LIGHT_RAIN" -> "小雨"
            "MODERATE_RAIN" -> "中雨"
            "HEAVY_RAIN" -> "大雨"
            "STORM_RAIN" -> "暴雨"
            "RAIN" -> "雨"
            "SNOW" -> "雪"
            "LIGHT_SNOW" -> "小雪"
            "MODERATE_SNOW" -> "中雪"
            "HEAVY_SNOW" -> "大雪"
            "STORM_SNOW" -> "暴雪"
            "THUNDER_SHOWER" -> "雷阵雨"
            "SLEET" -> "雨夹雪"
            "HAIL" -> "冰雹"
            "WIND" -> "大风"
            else -> "未知"
        }
    }

    fun getAqiLevel(dWeatherAqi: Float): String {
        // The float is truncated toward zero before bucketing, so 50.9 becomes 50 and lands in the
        // first band, and -0.5 becomes 0 and is rated rather than blank; only values of -1 or
        // below give an empty string.
        return when (dWeatherAqi.toInt()) {
            in Int.MIN_VALUE..-1 -> ""
            in 0..50 -> "优"
            in 51..100 -> "良"
            in 101..150 -> "轻度污染"
            in 151..200 -> "中度污染"
            in 201..300 -> "重度污染"
            else -> "严重污染"
        }
    }

    fun getAqiAdvice(dWeatherAqi: Float): String {
        // The bands here are coarser than in getAqiLevel (0..100, 101..200, then everything
        // above), and each result begins with a punctuation mark.
        return when (dWeatherAqi.toInt()) {
            in Int.MIN_VALUE..-1 -> "。"
            in 0..100 -> "，空气不错！"
            in 101..200 -> "，外出戴好口罩哦！"
            else -> "，尽量减少外出！"
        }
    }
}
