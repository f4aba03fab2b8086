package unnamed

import com.service.video.bean.VideoBean

/**
 *
 * 视频播放
 */
interface VideoPlayControl {

    /**
     * Despite the "has" prefix, these return a VideoBean rather than a Boolean, and may return
     * null.
     */
    fun hasPreview(): VideoBean?

    fun hasNext(): VideoBean?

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
