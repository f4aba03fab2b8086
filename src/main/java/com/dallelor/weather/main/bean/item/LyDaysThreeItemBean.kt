package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean

import java.util.ArrayList

/**
 * Not a data class, so two instances compare by identity only.
 */
class LyDaysThreeItemBean () : TsCommItemBean() {

    var threeDays: ArrayList<D45WeatherX>? = null

    /** A new bean has days to show; the holder clears it once bound. */
    var refresh: Boolean = true

    override fun getViewType(): Int {
        return 15
    }
}
