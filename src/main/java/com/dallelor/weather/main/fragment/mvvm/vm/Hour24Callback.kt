/*
 * Fills home-screen beans from WeatherHoursListener results. The 72-hour list goes to the 24-hour
 * bean, and the 24-hour list goes to the home bean.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import com.dallelor.weather.main.bean.LyHours72Bean
import com.dallelor.weather.main.bean.LyWeatherBean
import com.dallelor.weather.main.bean.item.LyHome24HourBean
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import unnamed.WeatherHoursListener

/**
 * 24h/72h 数据回调处理
 */
class Hour24Callback(
    private val homeBean: LyHomeItemBean,
    private val hour24Bean: LyHome24HourBean,
    private val weatherBean: LyWeatherBean?
) : WeatherHoursListener {

    override fun onHour72Loaded(hour72Data: ArrayList<LyHours72Bean.HoursEntity>?) {
        // This bean's hour24Data receives the 72-hour list. The typhoon value is copied alongside
        // it and is null whenever weatherBean is null.
        hour24Bean.hour24Data = hour72Data
        hour24Bean.typhoonJson = weatherBean?.typhoon
    }

    override fun onHour24Loaded(hour24Data: ArrayList<LyHours72Bean.HoursEntity>?) {
        homeBean.hour24Data = hour24Data
    }
}
