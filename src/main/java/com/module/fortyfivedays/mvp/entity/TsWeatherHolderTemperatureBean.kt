/*
 * Carries the rain trend data for one list item, reporting view type 4.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.TsCommItemBean

data class TsWeatherHolderTemperatureBean(
    var dataBean: D45RainTrend

) : TsCommItemBean() {

    override fun getViewType(): Int = 4
}
