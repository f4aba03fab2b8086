/*
 * Data class item pairing a ChartAssembleBean with a description text; both arguments must be
 * passed, either may be null, and the view type is 16.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.ChartAssembleBean
import com.comm.common_res.entity.TsCommItemBean

data class LyWeatherChartHolderBean(
    var dataBean: ChartAssembleBean?,
    var weatherDesc: String?,
):TsCommItemBean() {
    override fun getViewType(): Int {
        return 16
    }
}
