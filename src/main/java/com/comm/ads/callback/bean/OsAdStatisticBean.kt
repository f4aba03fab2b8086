/*
 * Mutable holder of ad statistics passed to OsCallbackStatisticService callbacks; every field is
 * nullable and starts as null, so callers set only what they know.
 */
package com.comm.ads.callback.bean

class OsAdStatisticBean {
    var adName: String? = null
    var adTitle: String? = null
    var adAgency: String? = null

    /**
     * 广告位置
     */
    var adPosition: String? = null
    var adId: String? = null
    var adType: String? = null

    /**
     * 广告类型
     */
    var adContentType: String? = null
    var url: String? = null
    var adSessionId: String? = null
    var adRank: String? = null

    var adMotivating: String? = null
    /**
     * ecpm and adClickType are Int? so an unset value stays distinct from 0.
     */
    var ecpm: Int? = null
    var richAdUnion: String? = null
    var richPlacementId: String? = null
    var adRequestType: String? = null
    var adClickType: Int? = null
    var pageTitle: String? = null
    var requestResult: String? = null
    var pageId: String? = null

    /**
     * Lists all 19 fields, in an order different from the declarations; unset fields print as
     * "null".
     */
    override fun toString(): String {
        return "OsAdStatisticBean(adPosition=$adPosition, adId=$adId, adName=$adName, adSessionId=$adSessionId, adType=$adType, adContentType=$adContentType, adRequestType=$adRequestType, adRank=$adRank, adTitle=$adTitle, adAgency=$adAgency, adClickType=$adClickType, url=$url, pageTitle=$pageTitle, requestResult=$requestResult, pageId=$pageId, adMotivating=$adMotivating, ecpm=$ecpm, richAdUnion=$richAdUnion, richPlacementId=$richPlacementId)"
    }
}
