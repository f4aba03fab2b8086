package unnamed

import android.content.Context
import android.media.MediaPlayer
import com.dallelor.weather.main.bean.LySpeechAudioEntity

/**
 * Plays a weather broadcast: its clips one after the other in one MediaPlayer, telling the
 * listener when each clip starts and when the broadcast ends or is stopped.
 */
class AudioPlayManager private constructor() {
    private var player: MediaPlayer? = null
    private var playingArea: String? = null

    fun playAudio(context: Context?, entity: LySpeechAudioEntity, listener: VoicePlayListener?, withBackMusic: Boolean) {
        stopAudio(listener, playingArea ?: "")
        val areaCode = entity.areaCode ?: ""
        val clips = entity.speechMergeList?.filter { !it.url.isNullOrEmpty() } ?: emptyList()
        if (clips.isEmpty()) {
            listener?.onVoiceCompletion(null, areaCode, true)
            return
        }
        playingArea = areaCode
        playClip(clips, 0, areaCode, listener)
    }

    private fun playClip(clips: List<com.jalriria.ossservice.data.OsUrlEntity>, index: Int, areaCode: String, listener: VoicePlayListener?) {
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setDataSource(clips[index].url)
            mp.setOnPreparedListener {
                listener?.onVoicePlayEvent(it, clips[index].type, areaCode)
                it.start()
            }
            mp.setOnCompletionListener {
                it.release()
                if (player !== it) return@setOnCompletionListener
                if (index + 1 < clips.size) {
                    playClip(clips, index + 1, areaCode, listener)
                } else {
                    player = null
                    playingArea = null
                    listener?.onVoiceCompletion(it, areaCode, true)
                }
            }
            mp.setOnErrorListener { p, what, extra ->
                listener?.onError(p, what, extra)
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            player = null
            playingArea = null
            mp.release()
            listener?.onVoiceCompletion(null, areaCode, false)
        }
    }

    fun stopAudio(listener: VoicePlayListener?, areaCode: String) {
        val mp = player ?: return
        player = null
        playingArea = null
        try {
            mp.stop()
        } catch (e: Exception) {
        }
        mp.release()
        listener?.onVoiceCompletion(mp, areaCode, false)
    }

    companion object {
        private val INSTANCE = AudioPlayManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
