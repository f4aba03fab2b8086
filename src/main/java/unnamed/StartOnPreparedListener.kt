/*
 * Starts MediaPlayerHolder's shared player, not the one passed in, once preparation finishes.
 */
package unnamed

import android.media.MediaPlayer

object StartOnPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        MediaPlayerHolder.player?.start()
    }
}
