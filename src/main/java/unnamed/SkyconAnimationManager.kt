package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView

/**
 * The animated skycon of the weather cards. The animation engine isn't part of the app, so the
 * view shows the skycon's picture (SkyconTextMapper); the playback settings are kept as given.
 */
class SkyconAnimationManager(activity: Activity?) {
    private val view: ImageView? = activity?.let { ImageView(it) }
    private var skycon: String? = null
    private var isNight = false

    var isAnimating = false
    var frameRate = 24f
    private var repeat = false
    private var repeatCount = 0
    private var startFrame = 0f
    private var autoPlay = false
    private var size = 0f

    fun getView(): View? = view

    fun getSkyconView(): View? = view

    /** Shows the picture of the skycon (day or night). */
    fun setSkycon(skycon: String?, isNight: Boolean) {
        this.skycon = skycon
        this.isNight = isNight
        view?.setImageDrawable(WeatherDrawables.getWeatherDrawable(view.context, skycon, isNight))
    }

    fun setWeather(skycon: String?, isNight: Boolean) = setSkycon(skycon, isNight)

    fun setAnimationEnabled(enabled: Boolean) {
        isAnimating = enabled
    }

    fun setRepeat(repeat: Boolean) { this.repeat = repeat }

    fun setRepeatCount(count: Int) { repeatCount = count }

    fun setStartFrame(frame: Float) { startFrame = frame }

    fun setAutoPlay(autoPlay: Boolean) { this.autoPlay = autoPlay }

    fun setSize(size: Float) { this.size = size }

    fun release() {
        isAnimating = false
        view?.setImageDrawable(null)
    }
}
