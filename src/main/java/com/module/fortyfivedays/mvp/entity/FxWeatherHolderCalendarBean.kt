/*
 * A list item carrying the 45-day weather list plus selection state, where the selected page
 * starts at 0 and the clicked index stays -1 until set.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean

/**
 * 45天日历
 */
data class FxWeatherHolderCalendarBean(var dataList: List<D45WeatherX>?) : TsCommItemBean() {

    /**
     * 当前选中的页
     */
    var currentSelectPage: Int = 0

    /**
     * 是否已经刷新了
     */
    var isRefresh: Boolean = true

    /**
     * 点击选择的序号
     */
    var currentSelectIndex: Int = -1

    /**
     * View type 1 identifies the calendar row.
     */
    override fun getViewType(): Int {
        return 1
    }
}
