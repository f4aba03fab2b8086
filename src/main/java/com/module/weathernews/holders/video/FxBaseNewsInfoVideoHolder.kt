package com.module.weathernews.holders.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the video-news rows; at most one row plays at a time ([sCurVideoPlayHolder]). */
open class FxBaseNewsInfoVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun onPauseAuto() {}

    companion object {
        @JvmField
        var sCurVideoPlayHolder: FxBaseNewsInfoVideoHolder? = null

        /** While set, rows leaving the screen are not paused (playback is off altogether). */
        @JvmField
        var sIsDisable = false
    }
}
