/*
 * Acts as a mutable holder for voice data: items, warning pushes, source, play type and cache or
 * invalidate flags. They default to false, null or zero.
 */
package com.dallelor.weather.business.voice.bean

import com.comm.common_res.entity.TsCommItemBean
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity

class LyResponseData {

    var isCacheData: Boolean = false

    var invalidate: Boolean = false

    var list: List<TsCommItemBean>? = null

    var warnList: ArrayList<LyWarnWeatherPushEntity>? = null

    var source: String? = null

    var playType: Int = 0
}
