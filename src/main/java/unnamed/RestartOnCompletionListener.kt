/*
 * Starts MediaPlayerHolder's shared player again when playback completes, so playback loops.
 */
package unnamed

import android.media.MediaPlayer

object RestartOnCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        MediaPlayerHolder.player?.start()
    }
}
