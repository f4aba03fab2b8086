package com.dallelor.weather.tips

import com.cyberia.sky.R

/**
 * Kinds of the home title's status tip; a lower level is shown first.
 */
enum class LyTipsStatus(val level: Int, val textRes: Int) {
    location(1, R.string.ly_tips_location),
    gps(2, R.string.ly_tips_gps),
    unnetwork_cache(3, R.string.ly_tips_unnetwork_cache),
    network_cache(4, R.string.ly_tips_network_cache),
    time_invalidate(5, R.string.ly_tips_time_invalidate),
    refresh_loading(6, R.string.ly_tips_refresh_loading),
    refresh_finish(7, R.string.ly_tips_refresh_finish)
}
