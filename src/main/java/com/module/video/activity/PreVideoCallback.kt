/*
 * Calls onPreVideo on the row once the ad shown by checkAdPrevious has finished.
 */
package com.module.video.activity

import com.module.video.core.holder.LyVideoBaseItemHolder
import unnamed.AdShowCallback

class PreVideoCallback(private val holder: LyVideoBaseItemHolder<*>) : AdShowCallback {
    override fun onAdFinished() {
        holder.onPreVideo()
    }
}
