/*
 * Logs the district of the requested city, then delegates to requestRealTimeData with the same
 * activity and city.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity

import com.service.dbcitys.entity.AttentionCityEntity

import unnamed.Logger

internal suspend fun LyWeatherModel.requestRealDataBody(weatherCity: AttentionCityEntity?, activity: Activity?) {
    Logger.log("dkk", "请求实况天气数据...:${weatherCity?.district}")
    requestRealTimeData(activity, weatherCity)
}
