package unnamed

import com.cyberia.sky.R

/** Pictures and texts of the day cards: the AQI badge of a level, the text of a skycon. */
object WeatherResHelper {
    /** AQI level 1..6 (0-50, 51-100, 101-150, 151-200, 201-300, above). */
    @JvmStatic
    fun aqiLevel(aqi: Double): Int = when {
        aqi <= 50 -> 1
        aqi <= 100 -> 2
        aqi <= 150 -> 3
        aqi <= 200 -> 4
        aqi <= 300 -> 5
        else -> 6
    }

    @JvmStatic
    fun getAqiBackgroundRes(aqi: Double): Int = when (aqiLevel(aqi)) {
        1 -> R.drawable.ly_lf_bg_home_air_quality1
        2 -> R.drawable.ly_lf_bg_home_air_quality2
        3 -> R.drawable.ly_lf_bg_home_air_quality3
        4 -> R.drawable.ly_lf_bg_home_air_quality4
        5 -> R.drawable.ly_lf_bg_home_air_quality5
        else -> R.drawable.ly_lf_bg_home_air_quality6
    }

    @JvmStatic
    fun getSkyconDesc(skycon: String?): String = WeatherDisplayHelper.getSkyconText(skycon)
}

/** The text of a skycon code. */
object WeatherTextHelper {
    @JvmStatic
    fun getWeatherText(skycon: String?): String = WeatherDisplayHelper.getSkyconText(skycon)
}

/** Wind level (Beaufort) of a wind speed in km/h, as "N" (the voice tab's today card adds "级"). */
object WindUtils {
    private val LIMITS = doubleArrayOf(1.0, 6.0, 12.0, 20.0, 29.0, 39.0, 50.0, 62.0, 75.0, 89.0, 103.0, 118.0)

    @JvmStatic
    fun getWindLevel(speed: Double): String {
        var level = 0
        while (level < LIMITS.size && speed >= LIMITS[level]) level++
        return "$level"
    }
}
