package com.dallelor.weather.main.banner

import com.comm.common_res.entity.TsCommItemBean

/**
 * One life index of the weather answer's living list: its code and name, a short text (brief),
 * the full advice (details) and its icon. A row (view type 5) of the living card's grid (LyLivingAdapter).
 */
class LyLivingEntity : TsCommItemBean() {
    var code: String? = null
    var name: String? = null
    var brief: String? = null
    var details: String? = null
    var iconUrl: String? = null

    override fun getViewType(): Int = 5
}
