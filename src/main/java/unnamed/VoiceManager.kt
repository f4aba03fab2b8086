package unnamed

import android.content.Context
import android.media.MediaPlayer
import com.dallelor.main.modules.desktoptools.voice.LyVoicePlayDayPlugin

/**
 * Plays the home city's voice broadcast for a desktop widget, through the widget voice service,
 * and tells VoiceWeatherPlayer when it starts and ends.
 */
class VoiceManager private constructor() {

    fun play(context: Context) {
        val city = CityDbHelper.getInstance().getDefaultCity() ?: return
        val plugin = LyVoicePlayDayPlugin.instance ?: return
        plugin.getService()?.setWidgetVoicePlayListener(object : VoicePlayListener {
            override fun onVoicePlayEvent(mediaPlayer: MediaPlayer?, type: String?, areaCode: String?) {
                VoiceWeatherPlayer.notifyStarted()
            }

            override fun onVoiceCompletion(mediaPlayer: MediaPlayer?, areaCode: String?, isCompletion: Boolean) {
                VoiceWeatherPlayer.notifyStopped()
            }
        })
        plugin.playVoice(city.areaCode)
    }

    companion object {
        private val instance = VoiceManager()

        @JvmStatic
        fun getInstance(): VoiceManager = instance
    }
}
