package com.comm.ads.core.commbean

import java.io.Serializable

/**
 * Extra settings of an ad position, taken from the config's OsAdsenseExtra (seconds).
 */
class OsAdExtra : Serializable {
    var autoOffTime = 0
    var delayShowTime = 0
    var carousel = 0
    var openShowMaxTime = 0
    var refreshSplitTime = 0
    var txtCarouselTime = 0
}
