/*
 * Carries a day list and two trend objects as one item of view type 403.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean

import java.util.ArrayList

/**
 * Equality and copy use only these constructor properties.
 */
data class LyHome15DayBean(

    var day15List: ArrayList<D45WeatherX>?=null,

    var day15TempTrend : D45RainTrend? =null,
    var day15RainTrend : D45RainTrend? =null,
) : TsCommItemBean() {
    override fun getViewType(): Int {
        return 403
    }
}
