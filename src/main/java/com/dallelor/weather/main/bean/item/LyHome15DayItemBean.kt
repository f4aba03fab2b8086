/*
 * Wraps a single day's weather as one item whose view type is 0.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean

data class LyHome15DayItemBean (

    var data: D45WeatherX?=null,
) : TsCommItemBean() {
    override fun getViewType(): Int {
        return 0
    }
}
