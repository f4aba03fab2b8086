package com.comm.ads.core.commbean

import java.io.Serializable

/**
 * One ad source configured for a position: the ad network's union, app id and ad id, or an
 * operation content (yywId), tried in requestOrder.
 */
class OsAdInfo : Serializable {
    var adAppId: String? = null
    var adId: String? = null
    var adUnion: String? = null
    var yywId: String? = null
    var maxShowTime = 0
    var maxShowTimeRefreshFlag: Long = 0
    var timeout = 0
    var cp = 0
    var requestOrder = 0
}
