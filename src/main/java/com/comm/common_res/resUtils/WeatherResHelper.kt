/*
 * Maps a sky-condition code string, such as "CLEAR_DAY" or "HEAVY_SNOW", to a home background
 * drawable or to a title-bar color int. The three functions are separate lookups over the same set
 * of codes. Each is a when over string literals, with a fallback for null or unmatched input.
 * getHomeWeatherBg and get45TitleBarBgColor also take an isNight flag, which only affects the
 * clear and partly-cloudy codes; getTitleBarBgColor has no flag and takes day or night from the
 * code alone.
 */
package com.comm.common_res.resUtils

import android.graphics.Color

import com.cyberia.sky.R

object WeatherResHelper {

    /**
     * 获取天气背景图片
     */
    fun getHomeWeatherBg (skyCon:String?,isNight:Boolean):Int{
        // Matching is exact and case-sensitive, so a null skyCon, a lowercase code or an unlisted
        // code falls through to bg_weather_unknow.
        when (skyCon) {
            "CLEAR_DAY" -> {
                // The isNight flag decides here, not the code's own suffix: "CLEAR_DAY" with
                // isNight = true still yields bg_weather_clear_night, and "CLEAR_NIGHT" by day
                // yields bg_weather_clear_day.
                return if (isNight) {
                    R.drawable.bg_weather_clear_night
                } else {
                    R.drawable.bg_weather_clear_day
                }
            }
            "CLEAR_NIGHT" -> {
                return if (isNight) {
                    R.drawable.bg_weather_clear_night
                } else {
                    R.drawable.bg_weather_clear_day
                }
            }
            "PARTLY_CLOUDY_DAY" -> {
                // At night partly cloudy shares the clear-night drawable; only the daytime result
                // differs from clear sky.
                return if (isNight) {
                    R.drawable.bg_weather_clear_night
                } else {
                    R.drawable.bg_weather_cloudy_day
                }
            }
            "PARTLY_CLOUDY_NIGHT" -> {
                return if (isNight) {
                    R.drawable.bg_weather_clear_night
                } else {
                    R.drawable.bg_weather_cloudy_day
                }
            }
            "LIGHT_RAIN","MODERATE_RAIN","HEAVY_RAIN","STORM_RAIN"
                ,"RAIN"-> {
                // All five rain codes share one drawable, and no branch from here on reads
                // isNight.
                return R.drawable.bg_weather_rain
            }
            "MODERATE_SNOW","HEAVY_SNOW","STORM_SNOW","SNOW","LIGHT_SNOW"-> {
                return R.drawable.bg_weather_snow
            }
            "LIGHT_HAZE","MODERATE_HAZE","HEAVY_HAZE","DUST","SAND"-> {
                return R.drawable.bg_weather_haze
            }
            "CLOUDY"-> {
                return R.drawable.bg_weather_cloudy
            }
            "THUNDER_SHOWER"-> {
                return R.drawable.bg_weather_storm_rain
            }
            "HAIL"-> {
                return R.drawable.bg_weather_hail
            }
            "SLEET"-> {
                return R.drawable.bg_weather_sleet
            }
            "FOG"-> {
                return R.drawable.bg_weather_fog
            }
            "WIND"-> {
                return R.drawable.bg_weather_wind
            }
            else ->{
                return R.drawable.bg_weather_unknow
            }
        }
    }

    /**
     * 返回状态栏颜色（区分夜间）
     */
    fun get45TitleBarBgColor( skyCon: String?, isNight: Boolean): Int {
        // Uses the same code groups as getHomeWeatherBg, and Color.parseColor throws
        // IllegalArgumentException on a malformed literal, so every string here must stay a valid
        // hex color.
        when (skyCon) {
            "CLEAR_DAY" -> {
                return if (isNight ){
                    // The flag wins over the code's suffix again: all four clear and partly-cloudy
                    // codes share one night color, and only their daytime colors differ.
                    Color.parseColor("#FF2D67B1")
                }else{
                    Color.parseColor("#FF7BD9FF")
                }
            }
            "CLEAR_NIGHT" -> {
                return if (isNight ){
                    Color.parseColor("#FF2D67B1")
                }else{
                    Color.parseColor("#FF7BD9FF")
                }
            }
            "PARTLY_CLOUDY_DAY" -> {
                return if (isNight ){
                    Color.parseColor("#FF2D67B1")
                }else{
                    Color.parseColor("#FF15C3F5")
                }
            }
            "PARTLY_CLOUDY_NIGHT" -> {
                return if (isNight ){
                    Color.parseColor("#FF2D67B1")
                }else{
                    Color.parseColor("#FF15C3F5")
                }
            }
            "LIGHT_RAIN","MODERATE_RAIN","HEAVY_RAIN","STORM_RAIN","RAIN" -> {
                // In 8-digit literals alpha comes first, so the leading FF makes these colors
                // fully opaque.
                return Color.parseColor("#FFA4B5C1")
            }
            "LIGHT_HAZE","MODERATE_HAZE","HEAVY_HAZE","DUST","SAND" -> {
                return Color.parseColor("#FFA79586")
            }
            "MODERATE_SNOW","HEAVY_SNOW","STORM_SNOW","LIGHT_SNOW","SNOW"-> {
                return Color.parseColor("#FFC1D7E7")
            }
            "THUNDER_SHOWER" -> {
                return Color.parseColor("#FF94B8FF")
            }
            "CLOUDY" -> {
                return Color.parseColor("#FFCACED0")
            }
            "HAIL","SLEET"-> {
                return Color.parseColor("#FFACCDE5")
            }
            "FOG"-> {
                return Color.parseColor("#FFBBD5E8")
            }
            "WIND"-> {
                return Color.parseColor("#FF7BD9FF")
            }
            else->{
                // The fallback uses a 6-digit literal, which parseColor also treats as opaque; it
                // matches the value getTitleBarBgColor gives unknown codes and PARTLY_CLOUDY_DAY.
                return Color.parseColor("#1176F5")
            }
        }
    }

    /**
     * 返回默认状态栏颜色
     */
    fun getTitleBarBgColor( skyCon: String?): Int {
        // With no isNight flag, "CLEAR_NIGHT" and "PARTLY_CLOUDY_NIGHT" return the same night
        // color whatever the device time is.
        when (skyCon) {
            "CLEAR_DAY" -> {
                return Color.parseColor("#009AFF")
            }
            "CLEAR_NIGHT" -> {
                return Color.parseColor("#082158")
            }
            "PARTLY_CLOUDY_DAY" -> {
                return Color.parseColor("#1176F5")
            }
            "PARTLY_CLOUDY_NIGHT" -> {
                return Color.parseColor("#082158")
            }
            "MODERATE_RAIN","HEAVY_RAIN","STORM_RAIN","RAIN" -> {
                return Color.parseColor("#4D6378")
            }
            "LIGHT_HAZE","MODERATE_HAZE","HEAVY_HAZE","DUST","SAND" -> {
                return Color.parseColor("#735F51")
            }
            "MODERATE_SNOW","HEAVY_SNOW","STORM_SNOW","LIGHT_SNOW","SNOW"-> {
                return Color.parseColor("#6888A6")
            }
            "THUNDER_SHOWER" -> {
                return Color.parseColor("#3A4769")
            }
            "CLOUDY" -> {
                return Color.parseColor("#3A658D")
            }
            "LIGHT_RAIN"-> {
                // LIGHT_RAIN has its own branch but returns the same color as the other rain
                // codes.
                return  Color.parseColor("#4D6378")
            }
            "HAIL","SLEET"-> {
                return Color.parseColor("#55687A")
            }
            "FOG"-> {
                return Color.parseColor("#4E88AC")
            }
            "WIND"-> {
                return Color.parseColor("#009AFF")
            }
            else ->{
                return Color.parseColor("#1176F5")
            }
        }
    }
}
