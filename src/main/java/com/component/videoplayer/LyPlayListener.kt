package com.component.videoplayer

/**
 * Events of LyQSVideoView: status (0 idle, 1 preparing, 2 playing, 4 paused, 5 completed, 6 error),
 * display mode (100 window, 101 full screen) and other events (10: the user started playback).
 */
interface LyPlayListener {
    fun onStatus(status: Int)

    fun onMode(mode: Int)

    fun onEvent(what: Int, vararg extra: Int?)
}
