/*
 * Has the same fields as LyHome2DayBean, but reports view type 402.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.entity.TsDay3Compare

import java.util.ArrayList

/**
 * Two beans with an equal list and comparison compare equal.
 */
data class LyHome3DayBean(

    var day3List: ArrayList<D45WeatherX>?=null,

    var day3Compare: TsDay3Compare? =null,

) : TsCommItemBean() {
    override fun getViewType(): Int {
        return 402
    }
}
