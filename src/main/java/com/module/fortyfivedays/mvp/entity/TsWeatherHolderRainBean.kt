/*
 * Carries the day-by-day rain list for one list item, reporting view type 3.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.entity.TsD45RainDayInfo

data class TsWeatherHolderRainBean(
    var dataBean: List<TsD45RainDayInfo>?
) : TsCommItemBean() {

    override fun getViewType(): Int = 3
}
