/*
 * Holds a day list and a comparison as one item of view type 405.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.entity.TsDay3Compare

import java.util.ArrayList

data class LyHome2DayBean(

    var day3List: ArrayList<D45WeatherX>?=null,

    var day3Compare: TsDay3Compare? =null,

) : TsCommItemBean() {
    /**
     * This value is the only difference from LyHome3DayBean.
     */
    override fun getViewType(): Int {
        return 405
    }
}
