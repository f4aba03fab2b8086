package com.comm.ads.core.commbean

import java.io.Serializable

/**
 * The config of one ad position: on/off switch, show limits and its ad sources.
 */
class OsCommAdBean : Serializable {
    var adPosition: String? = null
    var adList: List<OsAdInfo>? = null
    var adExtra: OsAdExtra? = null
    var adRendering = 0
    var adStrategy = 0
    var adStyle: String? = null
    var adType: String? = null

    /** 1 = the position is on */
    var isOpenAd = 0
    var showIntervalDay = 0
    var showMaxTimesDay = 0
    var shieldNewUserDays = 0
    var startNum = 0

    /** the operation contents (yywId) of the ad sources, in order */
    val yywIdList: List<String>
        get() = adList?.mapNotNull { it.yywId }?.filter { it.isNotEmpty() } ?: emptyList()

    fun isAdEmpty(): Boolean = adList.isNullOrEmpty()
}
