/*
 * Mutable holder of one operation content's text, links, media and close settings, read and set
 * field by field with no checks; every field starts null, 0 or false except scrollDuration and
 * showAdTips.
 */
package com.comm.ads.core.commbean

import java.io.Serializable

/**
 * One operation content (yyw, the app's own ad): what it shows and where a click leads.
 */
class OsCommYywBean : Serializable {
    var id: String? = null
    var title: String? = null
    var desc: String? = null
    var extra: List<OsCommYywExtra>? = null
    var type = 0
    var url: String? = null
    var deepLink: String? = null
    var pagePath: String? = null
    var tabName: String? = null
    var cmsName: String? = null
    var contentType = 0
    var style = 0
    var source: String? = null
    var imgUrls: List<String>? = null
    var showClose = 0
    var cir: String? = null
    var closePosition = 0
    var widthRatio = 0
    var heightRatio = 0
    var giftName: String? = null
    var doubleImgUrls: MutableList<String>? = null
    var videoUrl: String? = null
    var coverUrl: String? = null
    var videoVersion = 0
    var audioUrl: String? = null
    var xmPlaceId: String? = null
    var xmAdPostion: String? = null
    var xmPlaceMaterialid: String? = null
    var xmAdsenseType = 0
    var closeClickType = 0
    var closeReshowCount = 0
    var scrollDuration: Long = 3000L
    /**
     * Because these names begin with "is", Java sees them as isHotAreas()/setHotAreas(...) and
     * isDefaultMute()/setDefaultMute(...).
     */
    var isHotAreas = false
    var isDefaultMute = false
    var countDown = 0

    /** whether the "ad" label is shown on it */
    var showAdTips = true

    /**
     * Java callers read the flag through this; the property's own getter getShowAdTips() returns
     * the same value.
     */
    fun isShowAdTips(): Boolean = showAdTips
}
