package unnamed

import android.content.Context
import android.view.View

/**
 * The video control bar's actions (LyVideoControlHelper) carried out by the page that plays the
 * videos.
 */
interface VideoControlListener {
    fun onPrev()

    fun onNext()

    fun onVolumeChanged(context: Context)

    fun onPlayTypeClick(v: View?, icon: View?)

    fun onPlayOrPause(fromUser: Boolean)

    fun isPlaying(): Boolean?
}
