/*
 * Wraps one day's nullable D45WeatherX as a list item.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean

/**
 * 具体某天的天气数据
 */
data class TsWeatherHolderDetailBean(var dataBean: D45WeatherX?) : TsCommItemBean() {

    /**
     * View type 2 keeps this row distinct from the calendar row (1) and the bottom row (5).
     */
    override fun getViewType(): Int {
        return 2
    }


}
