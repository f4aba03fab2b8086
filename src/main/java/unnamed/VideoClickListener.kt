/*
 * Callback that receives the video item the user selected, possibly null.
 */
package unnamed

import com.service.video.bean.VideoBean

interface VideoClickListener {
    fun onVideoSelected(videoBean: VideoBean?)
}
