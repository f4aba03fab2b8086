/*
 * Keeps one shared MediaPlayer in the companion object and drives it through playUrl, play, pause,
 * release and setMuted. The player is created lazily on the first playUrl, and every other call
 * does nothing while it is null. release drops the player, so the next playUrl builds a new one.
 */
package unnamed

import androidx.annotation.NonNull
import android.media.MediaPlayer

class MediaPlayerHolder {
    companion object {
        public fun playUrl(@NonNull url: String) {
            // Any exception from creating, resetting, setting the source or preparing is printed
            // and swallowed, leaving the player in whatever state it had reached.
            try {
                if (MediaPlayerHolder.player == null) {
                    MediaPlayerHolder.player = MediaPlayerFactory.create()
                }

                if (MediaPlayerHolder.player != null && MediaPlayerHolder.player!!.isPlaying) {
                    MediaPlayerHolder.player?.stop()
                }
                // 回到空闲状态后才能重新设置数据源
                MediaPlayerHolder.player?.reset()
                MediaPlayerHolder.player?.setDataSource(url)
                MediaPlayerHolder.player?.prepare()
                MediaPlayerHolder.player?.setOnPreparedListener(StartOnPreparedListener)
                MediaPlayerHolder.player?.setOnCompletionListener(RestartOnCompletionListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        public fun play() {
            MediaPlayerHolder.player?.start()
        }

        public fun pause() {
            MediaPlayerHolder.player?.pause()
        }

        public fun release() {
            MediaPlayerHolder.player?.stop()
            MediaPlayerHolder.player?.release()
            MediaPlayerHolder.player = null
        }

        public fun setMuted(mute: Boolean) {
            if (mute) {
                MediaPlayerHolder.player?.setVolume(0.0f, 0.0f)
            } else {
                MediaPlayerHolder.player?.setVolume(1.0f, 1.0f)
            }
        }

        var player: MediaPlayer? = null
    }
}
