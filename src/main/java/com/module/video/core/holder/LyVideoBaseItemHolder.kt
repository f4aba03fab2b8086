/*
 * Abstract base for video list holders that joins TsCommItemHolder with the VideoPlayControl and
 * VideoItemLifecycleListener contracts.
 */
package com.module.video.core.holder

import android.view.View
import com.comm.common_res.holder.TsCommItemHolder
import unnamed.VideoItemLifecycleListener
import unnamed.VideoPlayControl

abstract class LyVideoBaseItemHolder<T>(view: View) : TsCommItemHolder<T>(view),
    VideoPlayControl, VideoItemLifecycleListener {

    /**
     * Empty here, so calling it does nothing unless a subclass overrides it.
     */
    open fun update(
        videoPublishDate: String?,
        videoId: String?,
        videoAutoPlay: Boolean
    ) {
    }
}
