package unnamed

import android.media.MediaPlayer

/** The default bodies of VoicePlayListener's optional callbacks, for implementers that name them. */
object VoicePlayListenerDefaults {
    @JvmStatic
    fun onPrepared(listener: VoicePlayListener, mp: MediaPlayer?) {
    }

    @JvmStatic
    fun onPaused(listener: VoicePlayListener, mp: MediaPlayer?) {
    }

    @JvmStatic
    fun onInfo(listener: VoicePlayListener, mp: MediaPlayer?, what: Int, extra: Int) {
    }
}
