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
}
