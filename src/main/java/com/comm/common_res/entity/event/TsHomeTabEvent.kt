/*
 * Carries a tab item plus an optional play type, source and video details. Five constructors each
 * set a different subset, and every other field keeps its default of null, 0 or false. isDrawYyw
 * is set by no constructor. @JvmField exposes each property to Java as a plain public field.
 */
package com.comm.common_res.entity.event

import com.component.statistic.event.LyMainTabItem

class TsHomeTabEvent {

    @JvmField
    var tabItem: LyMainTabItem? = null

    @JvmField
    var playType = 0

    @JvmField
    var source: String? = null

    constructor(tabIndex: LyMainTabItem) {
        tabItem = tabIndex
    }

    constructor(tabIndex: LyMainTabItem, playType: Int) {
        tabItem = tabIndex
        this.playType = playType
    }

    constructor(tabIndex: LyMainTabItem, source: String?) {
        tabItem = tabIndex
        this.source = source
    }

    constructor(tabIndex: LyMainTabItem, playType: Int, source: String?) {
        tabItem = tabIndex
        this.playType = playType
        this.source = source
    }

    @JvmField
    var isDrawYyw = false

    @JvmField
    var videoId: String? = null

    @JvmField
    var videoAutoPlay = false

    @JvmField
    var videoPublishDate: String? = null

    /**
     * Only this constructor accepts a null tab item. It leaves playType, source and isDrawYyw at
     * their defaults.
     */
    constructor(
        tabItem: LyMainTabItem?,
        videoPublishDate: String?,
        videoId: String?,
        videoAutoPlay: Boolean
    ) {
        this.tabItem = tabItem
        this.videoPublishDate = videoPublishDate
        this.videoId = videoId
        this.videoAutoPlay = videoAutoPlay
    }
}
