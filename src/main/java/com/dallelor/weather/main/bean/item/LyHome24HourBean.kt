/*
 * Gathers water, warning, hourly, focus, two-day and typhoon data into one item of view type 401;
 * every field defaults to null, so any subset may be set.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.entity.weather.TsWaterEntity
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity
import com.dallelor.weather.main.bean.LyHourFocusBean
import com.dallelor.weather.main.bean.LyHours72Bean

import java.util.ArrayList

/**
 * typhoonJson stays a raw string; nothing here parses it.
 */
data class LyHome24HourBean(
    var waterEntity: TsWaterEntity? = null,
    var warnList: ArrayList<LyWarnWeatherPushEntity>?=null,
    var hour24Data: ArrayList<LyHours72Bean.HoursEntity>?=null,
    var hourFocus: LyHourFocusBean? = null,
    var day2List: ArrayList<D45WeatherX>?=null,

    var typhoonJson: String?=null,

) : TsCommItemBean() {
    override fun getViewType(): Int {
        return 401
    }
}
