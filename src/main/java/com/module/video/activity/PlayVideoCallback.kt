/*
 * Calls onPlayVideo on the given row after the ad finishes; a null holder does nothing.
 */
package com.module.video.activity

import com.module.video.core.holder.LyVideoBaseItemHolder
import unnamed.AdShowCallback

class PlayVideoCallback(private val holder: LyVideoBaseItemHolder<*>?) : AdShowCallback {
    override fun onAdFinished() {
        holder?.onPlayVideo()
    }
}
