/*
 * Item bean carrying two nullable D45RainTrend values, both null until assigned, and reporting
 * view type 20.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.TsCommItemBean

class LyHomeDay45ItemBean : TsCommItemBean() {

    var day45RainTrend: D45RainTrend? = null

    var day45TempTrend: D45RainTrend? = null

    override fun getViewType(): Int {
        return 20
    }

}
