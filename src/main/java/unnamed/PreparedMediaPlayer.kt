/*
 * MediaPlayer subclass that keeps a prepared flag, so isPlaying reports false until prepare or
 * prepareAsync has been called and again after release.
 */
package unnamed

import android.media.MediaPlayer

import java.io.IOException

class PreparedMediaPlayer : MediaPlayer() {
    var prepared = false

    override fun isPlaying(): Boolean {
        return prepared && super.isPlaying()
    }

    @Throws(IOException::class)
    override fun prepare() {
        super.prepare()
        prepared = true
    }

    /**
     * The flag is set as soon as asynchronous preparation starts, not when it finishes.
     */
    override fun prepareAsync() {
        super.prepareAsync()
        prepared = true
    }

    override fun release() {
        super.release()
        prepared = false
    }
}
