package com.component.videoplayer

/**
 * Keeps every LyQSVideoView that was set up, so a page can release all players at once.
 */
object ConfigManage {
    private val players = java.util.Collections.newSetFromMap(java.util.WeakHashMap<LyQSVideoView, Boolean>())

    @JvmStatic
    fun add(view: LyQSVideoView) {
        players.add(view)
    }

    @JvmStatic
    fun releaseAll() {
        for (view in players.toList()) {
            view.release()
        }
        players.clear()
    }
}
