/*
 * Carries one reminder: its RemindType, a timestamp, an int subtype, and optional warning or
 * holiday data.
 */
package com.service.bean

import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import java.util.ArrayList

data class RemindData(
    val type: RemindType,
    val time: Long,
    val remindType: Int = 0,
    val warningData: ArrayList<TsWarnWeatherPushEntity>? = null,//预警
    val festivalData: FestivalData? = null,//节假日
)
