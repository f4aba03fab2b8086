package unnamed

import android.graphics.Color
import android.widget.ImageView

/**
 * Text, kind, title colour and picture of a skycon code (CLEAR_DAY, LIGHT_RAIN, ...). The
 * animation views show the skycon's picture.
 */
object SkyconTextMapper {
    const val TYPE_CLEAR = 0
    const val TYPE_CLOUDY = 1
    const val TYPE_RAIN = 2
    const val TYPE_SNOW = 3
    const val TYPE_HAZE = 4
    const val TYPE_OTHER = 5

    @JvmStatic
    fun getSkyconText(skycon: String?): String = WeatherDisplayHelper.getSkyconText(skycon)

    @JvmStatic
    fun getSkyconType(skycon: String?): Int {
        val code = skycon ?: return TYPE_OTHER
        return when {
            code.startsWith("CLEAR") -> TYPE_CLEAR
            code.contains("CLOUDY") -> TYPE_CLOUDY
            code.contains("RAIN") -> TYPE_RAIN
            code.contains("SNOW") || code.contains("SLEET") -> TYPE_SNOW
            code.contains("HAZE") || code == "FOG" || code == "DUST" || code == "SAND" -> TYPE_HAZE
            else -> TYPE_OTHER
        }
    }

    /** Title text colour over the background: dark over a clear or cloudy day, white otherwise. */
    @JvmStatic
    fun getTitleColor(type: Int, isNight: Boolean): Int =
        if (!isNight && (type == TYPE_CLEAR || type == TYPE_CLOUDY)) Color.parseColor("#333333") else Color.WHITE

    @JvmStatic
    fun setLottieAnimation(view: ImageView?, skycon: String?) = showPicture(view, skycon)

    @JvmStatic
    fun setLottieBg(view: ImageView?, skycon: String?) = showPicture(view, skycon)

    @JvmStatic
    fun showSkyconLottie(view: ImageView?, skycon: String?) = showPicture(view, skycon)

    private fun showPicture(view: ImageView?, skycon: String?) {
        view ?: return
        view.setImageDrawable(WeatherDrawables.getWeatherDrawable(view.context, skycon, skycon?.endsWith("NIGHT") == true))
    }
}
