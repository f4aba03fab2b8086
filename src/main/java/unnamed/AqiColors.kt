/*
 * Picks the colour resource for an AQI value from WeatherResHelper.aqiLevel: levels 1 to 5 map one
 * to one, and any other level maps to level 6.
 */
package unnamed

import com.cyberia.sky.R

/** Colour of an AQI level (0-50, 51-100, 101-150, 151-200, 201-300, above). */
object AqiColors {
    @JvmStatic
    fun getAqiColorRes(aqi: Double): Int = when (WeatherResHelper.aqiLevel(aqi)) {
        1 -> R.color.ly_aqi_level1
        2 -> R.color.ly_aqi_level2
        3 -> R.color.ly_aqi_level3
        4 -> R.color.ly_aqi_level4
        5 -> R.color.ly_aqi_level5
        else -> R.color.ly_aqi_level6
    }

    /**
     * Widens to Double, so 75 and 75.0 give the same colour.
     */
    @JvmStatic
    fun getAqiColorRes(aqi: Int): Int = getAqiColorRes(aqi.toDouble())
}
