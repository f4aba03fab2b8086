/*
 * Binds one video-news row and lets only one row play at a time, through the holder slot
 * sCurVideoPlayHolder shared with FxBaseNewsInfoVideoHolder. bindData fills the texts and cover,
 * then resets the player and sets it up with the row's URL; startPlayVideo pauses the previous row
 * and takes the slot; onDestroyed frees the slot and the player.
 */
package com.module.weathernews.holders.video

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.component.videoplayer.LyQSVideo
import com.component.videoplayer.LyQSVideoView
import com.component.videoplayer.media.LyAndroidMedia
import com.cyberia.sky.R
import com.module.weathernews.bean.LyWeatherVideoBean
import unnamed.ImageLoader

/** A video-news row: title, author and the player with the video's cover; plays in place. */
class FxNewsInfoVideoPlayHolder(private val context: Activity, itemView: View) : FxBaseNewsInfoVideoHolder(itemView) {
    /**
     * Each lookup throws a NullPointerException when the row is created if its layout lacks that
     * id.
     */
    private val videoView: LyQSVideoView = itemView.findViewById(R.id.news_video_player)!!
    private val title: TextView = itemView.findViewById(R.id.news_video_title)!!
    private val author: TextView = itemView.findViewById(R.id.news_video_author)!!
    private var playState = 0

    fun bindData(bean: LyWeatherVideoBean, position: Int) {
        title.text = bean.subTitle
        author.text = bean.mediaName
        ImageLoader.load(context, videoView.getCoverImageView(), bean.videoCover)
        // Holders are reused for other rows, so the previous video is released before the new one
        // is set up.
        videoView.release()
        videoView.setDecodeMedia(LyAndroidMedia::class.java)
        // With a null or empty URL the player stays released and only the cover is loaded.
        if (!bean.videoUrl.isNullOrEmpty()) {
            videoView.setUp(LyQSVideo.Build(bean.videoUrl!!).title(bean.subTitle).build())
        }
    }

    /** The state the row is set to by hand (3: to be played). */
    fun handSetCurrentPlayState(state: Int) {
        playState = state
    }

    fun startPlayVideo() {
        // A second call on the row that already plays does not pause it.
        if (sCurVideoPlayHolder !== this) sCurVideoPlayHolder?.onPauseAuto()
        sCurVideoPlayHolder = this
        videoView.play()
    }

    override fun onPauseAuto() {
        videoView.pauseAuto()
    }

    fun onDestroyed() {
        // The slot is cleared only while it still points here, so destroying an idle row keeps
        // another row's playback tracked.
        if (sCurVideoPlayHolder === this) sCurVideoPlayHolder = null
        videoView.release()
    }
}
