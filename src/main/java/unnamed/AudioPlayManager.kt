/*
 * Keeps one shared instance for voice broadcasts: playAudio releases earlier players, may start a
 * looping background track, then playClip prepares the url clips one by one, chaining each
 * completion or error to the next index. Past the last clip both players are released and
 * onVoiceCompletion reports true; stopAudio releases early and reports false.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.jalriria.ossservice.data.OsUrlEntity
import com.jalriria.ossservice.service.OssServerDelegate

/**
 * Plays a broadcast: the clips of speechMergeList one after another through MediaPlayer, with the
 * background music when asked. Reports each clip as it starts, the end, and a stop.
 */
class AudioPlayManager private constructor() {

    private var player: MediaPlayer? = null
    private var backMusicPlayer: MediaPlayer? = null
    private var listener: VoicePlayListener? = null
    private var areaCode: String? = null

    @Synchronized
    fun playAudio(context: Context, entity: LySpeechAudioEntity, listener: VoicePlayListener?, withBackMusic: Boolean) {
        // Starting from released players keeps one broadcast playing at a time.
        release()
        this.listener = listener
        this.areaCode = entity.areaCode
        // With no clip urls left, playClip(clips, 0) reports completion at once.
        val clips = entity.speechMergeList.orEmpty().filter { !it.url.isNullOrEmpty() }
        if (withBackMusic) {
            // use closes the asset descriptor once the music has started; with no service or
            // asset, the clips play without music.
            ServiceLocator.getInstance().getService(OssServerDelegate::class.java)?.openVoiceAsset(context)?.use { fd ->
                backMusicPlayer = MediaPlayer().apply {
                    setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                    isLooping = true
                    prepare()
                    start()
                }
            }
        }
        playClip(clips, 0)
    }

    private fun playClip(clips: List<OsUrlEntity>, index: Int) {
        val code = areaCode
        // E.g. with two clips, index 2 lands here; the player is kept before release so the
        // listener still receives it.
        if (index >= clips.size) {
            val done = player
            release()
            listener?.onVoiceCompletion(done, code, true)
            return
        }
        val mediaPlayer = player ?: MediaPlayer().also { player = it }
        try {
            // reset lets the one MediaPlayer take each next clip's source.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(clips[index].url)
            mediaPlayer.setOnCompletionListener { playClip(clips, index + 1) }
            // Returning true marks the error handled, so the broadcast skips to the next clip.
            mediaPlayer.setOnErrorListener { mp, what, extra ->
                listener?.onError(mp, what, extra)
                playClip(clips, index + 1)
                true
            }
            mediaPlayer.setOnPreparedListener { mp ->
                mp.start()
                listener?.onVoicePlayEvent(mp, clips[index].type, code)
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // A clip whose source cannot be set is skipped the same way.
            e.printStackTrace()
            playClip(clips, index + 1)
        }
    }

    @Synchronized
    fun stopAudio(listener: VoicePlayListener?, areaCode: String) {
        // Callbacks fire only while a clip player exists, and then receive that clip player.
        val stopped = player ?: backMusicPlayer
        val wasPlaying = player != null
        release()
        if (wasPlaying) {
            listener?.onStopIsPlayingBackMusic(stopped, areaCode)
            listener?.onVoiceCompletion(stopped, areaCode, false)
        }
    }

    fun play(context: Context, entity: LySpeechAudioEntity, listener: VoicePlayListener?, withBackMusic: Boolean) =
        playAudio(context, entity, listener, withBackMusic)

    fun stop(listener: VoicePlayListener?, areaCode: String) = stopAudio(listener, areaCode)

    /** Stops whatever plays, without callbacks. */
    fun stopAll() = release()

    fun isPlaying(): Boolean = player != null

    @Synchronized
    fun release() {
        player?.release()
        player = null
        backMusicPlayer?.release()
        backMusicPlayer = null
    }

    companion object {
        private val instance = AudioPlayManager()

        @JvmStatic
        fun getInstance(): AudioPlayManager = instance
    }
}
