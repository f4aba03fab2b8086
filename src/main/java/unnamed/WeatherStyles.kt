/*
 * Chooses a background colour, a text colour and a background drawable for a sky condition code.
 * Each method switches on the same set of codes, and null or unrecognized codes fall to a final
 * default. The clear and partly cloudy cases take their background from the isNight flag, while
 * the text colour follows the code's own day or night variant. The methods keep no state and can
 * be called in any order.
 */
package unnamed

import android.graphics.Color

import com.cyberia.sky.R

object WeatherStyles {
    fun getWeatherBgColor(skyCon: String?, isNight: Boolean): Int {
        // For clear and partly cloudy, the isNight flag alone picks the colour, not the code's
        // suffix, so CLEAR_NIGHT with isNight false gets the daytime colour. Both night cases
        // share one colour. Haze, dust and sand share a colour, and the rain and snow variants are
        // grouped by family. The fallback is written without an alpha byte, which Color.parseColor
        // treats as opaque.
        return when (skyCon) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> if (isNight) {
                Color.parseColor("#FF2D67B1") // Night
            } else {
                Color.parseColor("#FF7BD9FF") // Clear
            }
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> if (isNight) {
                Color.parseColor("#FF2D67B1") // Night
            } else {
                Color.parseColor("#FF15C3F5") // Partly Cloudy
            }
            "CLOUDY" -> Color.parseColor("#FFCACED0")
            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE", "DUST", "SAND" -> Color.parseColor("#FFA79586")
            "FOG" -> Color.parseColor("#FFBBD5E8")
            "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN", "RAIN" -> Color.parseColor("#FFA4B5C1")
            "SNOW", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "STORM_SNOW" -> Color.parseColor("#FFC1D7E7")
            "HAIL" -> Color.parseColor("#FFACCDE5")
            "THUNDER_SHOWER" -> Color.parseColor("#FF94B8FF")
            "SLEET" -> Color.parseColor("#FFACCDE5")
            "WIND" -> Color.parseColor("#FF7BD9FF")
            else -> Color.parseColor("#1176F5")
        }
    }

    fun getWeatherTextColor(skyCon: String?): Int {
        // There is no night flag here, so the code's suffix decides the colour: CLEAR_NIGHT and
        // PARTLY_CLOUDY_NIGHT share a dark colour. Hail and sleet share one colour, and clear day
        // and wind share another.
        return when (skyCon) {
            "CLEAR_DAY" -> Color.parseColor("#009AFF")
            "CLEAR_NIGHT" -> Color.parseColor("#082158")
            "PARTLY_CLOUDY_DAY" -> Color.parseColor("#1176F5")
            "PARTLY_CLOUDY_NIGHT" -> Color.parseColor("#082158")
            "CLOUDY" -> Color.parseColor("#3A658D")
            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE", "DUST", "SAND" -> Color.parseColor("#735F51")
            "FOG" -> Color.parseColor("#4E88AC")
            "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN", "RAIN" -> Color.parseColor("#4D6378")
            "SNOW", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "STORM_SNOW" -> Color.parseColor("#6888A6")
            "HAIL" -> Color.parseColor("#55687A")
            "THUNDER_SHOWER" -> Color.parseColor("#3A4769")
            "SLEET" -> Color.parseColor("#55687A")
            "WIND" -> Color.parseColor("#009AFF")
            else -> Color.parseColor("#1176F5")
        }
    }

    fun getWeatherBgResource(skyCon: String?, isNight: Boolean): Int {
        // STORM_RAIN and RAIN both use the plain rain drawable, while THUNDER_SHOWER uses the
        // storm rain one, and STORM_SNOW uses the ordinary snow drawable.
        return when (skyCon) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> {
                if (isNight) {
                    R.drawable.ts_bg_weather_clear_night
                } else {
                    R.drawable.ts_bg_weather_clear_day
                }
            }
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> {
                // Partly cloudy at night reuses the clear-night background rather than a cloudy
                // one.
                if (isNight) {
                    R.drawable.ts_bg_weather_clear_night
                } else {
                    R.drawable.ts_bg_weather_cloudy_day
                }
            }
            "CLOUDY" -> R.drawable.ts_bg_weather_cloudy
            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE", "DUST", "SAND" -> R.drawable.ts_bg_weather_haze
            "FOG" -> R.drawable.ts_bg_weather_fog
            "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN" -> R.drawable.ts_bg_weather_rain
            "STORM_RAIN" -> R.drawable.ts_bg_weather_rain
            "SNOW", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW" -> R.drawable.ts_bg_weather_snow
            "STORM_SNOW" -> R.drawable.ts_bg_weather_snow
            "HAIL" -> R.drawable.ts_bg_weather_hail
            "THUNDER_SHOWER" -> R.drawable.ts_bg_weather_storm_rain
            "SLEET" -> R.drawable.ts_bg_weather_sleet
            "WIND" -> R.drawable.ts_bg_weather_wind
            "RAIN" -> R.drawable.ts_bg_weather_rain
            else -> R.drawable.ts_bg_weather_unknow
        }
    }
}
