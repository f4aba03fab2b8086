/*
 * An event whose three values are all fixed at construction and exposed read-only.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.D45WeatherX

/**
 * 日历选中消息event
 */
class LyCalendarSelectEvent(weatherX: D45WeatherX, selectPosition: Int, currentPage: Int) {

    val weatherX: D45WeatherX = weatherX

    /**
     * 页内的点击的序号
     */
    val selectPosition: Int

    /**
     * 历史记录中的第几页
     */
    val currentPage: Int

    /**
     * The two positions are assigned here, while weatherX is set by its own initializer above.
     */
    init {
        this.selectPosition = selectPosition
        this.currentPage = currentPage
    }

}
