package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.cyberia.sky.R

/**
 * Weather code (skycon, e.g. "LIGHT_RAIN") to its text and icon.
 */
object SkyconConverter {
    @JvmStatic
    fun getWeather(skycon: String?): String = WeatherDisplayHelper.getSkyconText(skycon)

    @JvmStatic
    fun getSkyconDesc(skycon: String?): String = getWeather(skycon)

    @JvmStatic
    fun convertSkycon(skycon: String?): String = getWeather(skycon)

    @JvmStatic
    fun toDescription(skycon: String?): String = getWeather(skycon)

    @JvmStatic
    fun toWeatherDesc(skycon: String?): String = getWeather(skycon)

    @JvmStatic
    fun getWeatherIcon(context: Context?, skycon: String?, isNight: Boolean): Drawable? =
        WeatherDrawables.getWeatherDrawable(context, skycon, isNight)

    @JvmStatic
    fun getSkyconDrawable(context: Context?, skycon: String?, isNight: Boolean): Drawable? =
        getWeatherIcon(context, skycon, isNight)

    @JvmStatic
    fun getSkyconIcon(context: Context?, skycon: String?, isNight: Boolean): Drawable? =
        getWeatherIcon(context, skycon, isNight)

    @JvmStatic
    fun isRain(skycon: String?): Boolean = skycon != null && (skycon.contains("RAIN") || skycon == "SLEET")

    @JvmStatic
    fun isSnow(skycon: String?): Boolean = skycon != null && (skycon.contains("SNOW") || skycon == "SLEET")

    /** AQI value to its grade text ("优", "良", ...). */
    @JvmStatic
    fun getWeatherAqi(aqi: Int): String = WeatherDisplayHelper.getAqiLevel(aqi.toFloat())

    /** The grade text of an AQI (优, 良, 轻度污染 ...). */
    @JvmStatic
    fun getAqiGrade(aqi: Double): String = getAqiText(aqi)

    /** Colour of a pollutant's level by the national air quality breakpoints (24-hour values; O3 1-hour). */
    private fun levelColor(value: Long, vararg upTo: Long): Int {
        val level = upTo.indexOfFirst { value <= it }.let { if (it < 0) upTo.size else it }
        return arrayOf(
            R.color.ly_aqi_level1, R.color.ly_aqi_level2, R.color.ly_aqi_level3,
            R.color.ly_aqi_level4, R.color.ly_aqi_level5, R.color.ly_aqi_level6
        )[level]
    }

    @JvmStatic
    fun getPm25Color(value: Long): Int = levelColor(value, 35, 75, 115, 150, 250)

    @JvmStatic
    fun getPm10Color(value: Long): Int = levelColor(value, 50, 150, 250, 350, 420)

    @JvmStatic
    fun getSo2Color(value: Long): Int = levelColor(value, 50, 150, 475, 800, 1600)

    @JvmStatic
    fun getNo2Color(value: Long): Int = levelColor(value, 40, 80, 180, 280, 565)

    /** CO in mg/m3. */
    @JvmStatic
    fun getCoColor(value: Long): Int = levelColor(value, 2, 4, 14, 24, 36)

    @JvmStatic
    fun getO3Color(value: Long): Int = levelColor(value, 160, 200, 300, 400, 800)

    @JvmStatic
    fun convert(skycon: String?): String = getWeather(skycon)

    @JvmStatic
    fun getDescription(skycon: String?): String = getWeather(skycon)

    @JvmStatic
    fun getDescription(context: Context?, skycon: String?, isNight: Boolean): String = getWeather(skycon)

    @JvmStatic
    fun getIcon(context: Context?, skycon: String?, isNight: Boolean): Drawable? = getWeatherIcon(context, skycon, isNight)

    /** The mipmap id of the skycon's small picture ("static_<code>"), else the unknown one. */
    @JvmStatic
    fun getIcon(skycon: String?): Int = try {
        R.mipmap::class.java.getField("static_" + skycon!!.lowercase()).getInt(null)
    } catch (e: Exception) {
        R.mipmap.ts_static_unknow
    }

    @JvmStatic
    fun getAqiText(aqi: Double): String = WeatherDisplayHelper.getAqiLevel(aqi.toFloat())

    /** The picture of the AQI's level. */
    @JvmStatic
    fun getAqiIconRes(aqi: Double): Int = WeatherResHelper.getAqiBackgroundRes(aqi)

    /** The AQI as a whole number text; null gives "". */
    @JvmStatic
    fun formatAqi(aqi: Double?): String = aqi?.let { Math.round(it).toString() } ?: ""

    @JvmStatic
    fun formatNumber(value: Long): String = value.toString()

    /** AQI level 1..6 of a value. */
    @JvmStatic
    fun toAqiLevel(aqi: Double): Int = WeatherResHelper.aqiLevel(aqi)

    /** The colours of AQI levels 1..6. */
    @JvmStatic
    fun toColorArray(levels: IntArray): IntArray {
        val res = arrayOf(R.color.ly_aqi_level1, R.color.ly_aqi_level2, R.color.ly_aqi_level3, R.color.ly_aqi_level4, R.color.ly_aqi_level5, R.color.ly_aqi_level6)
        return IntArray(levels.size) { com.dallelor.main.app.LyMainApp.getContext().getColor(res[(levels[it] - 1).coerceIn(0, 5)]) }
    }

    /** The grade text of an AQI, as the statistics report it. */
    @JvmStatic
    fun aqiLevel(aqi: Int): String = getWeatherAqi(aqi)

    @JvmStatic
    fun aqiShowLevel(aqi: Int): String = getWeatherAqi(aqi)

    /** Whole part of the value; null gives 0. */
    @JvmStatic
    fun safeToInt(value: Double?): Int = value?.toInt() ?: 0
}
