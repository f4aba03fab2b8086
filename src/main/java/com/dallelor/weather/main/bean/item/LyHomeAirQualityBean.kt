/*
 * Wraps one LyRealAqiBean as an item of view type 404; the bean may stay null.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.TsCommItemBean
import com.dallelor.weather.business.airquality.bean.LyRealAqiBean

data class LyHomeAirQualityBean (

    var realAqiBean: LyRealAqiBean?=null,
) : TsCommItemBean() {
    override fun getViewType(): Int {
        return 404
    }
}
