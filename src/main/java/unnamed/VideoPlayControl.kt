package unnamed

import com.service.video.bean.VideoBean

/**
 *
 * 视频播放
 */
interface VideoPlayControl {

    /**
     * These return the previous or next VideoBean, and may return null.
     */
    fun previousVideo(): VideoBean?

    fun nextVideo(): VideoBean?

    fun onUpdateVoiceSeekbar()

    fun onPreVideo(): Boolean

    fun onNextVideo(): Boolean

    fun onPlayVideo()

    fun onResetVideo()

    fun onPlayOrPause()

    fun onPauseVideo()

    fun playVideo()

    fun isPlaying(): Boolean


    fun onResetPreVideo()
    fun onResetNextVideo()

    fun updatePlaytypeUI(playType: Boolean)

    fun onUpdateVideo()
}
