/*
 * Each function here captures its arguments and returns a suspend CoroutineScope block that calls
 * one LyWeatherModel method, so the model can launch the work later with the values fixed when the
 * block was built. A block does nothing else and adds no error handling, so whatever the model
 * method throws goes to the scope that launched it.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import com.dallelor.weather.main.bean.LyWeatherBean
import com.service.dbcitys.entity.AttentionCityEntity
import kotlinx.coroutines.CoroutineScope

// The coroutine blocks LyWeatherModel launches; each runs the matching body of this package.

internal fun DoCacheDataBlock(
    activity: Activity?, model: LyWeatherModel, areaCode: String?, district: String?
): suspend CoroutineScope.() -> Unit = {
    model.doCacheData(activity, areaCode ?: "", district ?: "")
}

/**
 * A null area code or district becomes an empty string, so parseWeatherDataBody always gets
 * non-null strings; dataBean may still be null.
 */
internal fun ParseWeatherDataBlock(
    activity: Activity?, model: LyWeatherModel, dataBean: LyWeatherBean?, areaCode: String?, district: String?
): suspend CoroutineScope.() -> Unit = {
    model.parseWeatherDataBody(activity, dataBean, areaCode ?: "", district ?: "")
}

internal fun RequestRealDataBlock(
    cityEntity: AttentionCityEntity?, model: LyWeatherModel, activity: Activity?
): suspend CoroutineScope.() -> Unit = {
    model.requestRealDataBody(cityEntity, activity)
}

internal fun RequestRealTimeDataBlock(
    cityEntity: AttentionCityEntity, model: LyWeatherModel, activity: Activity?, areaCode: String?, cityName: String
): suspend CoroutineScope.() -> Unit = {
    model.requestRealTimeDataBody(activity, cityEntity, areaCode ?: "", cityName)
}

internal fun RequestWaterDataBlock(
    cityEntity: AttentionCityEntity, lat: String?, lon: String?, localization: Int, isFirst: Boolean, model: LyWeatherModel
): suspend CoroutineScope.() -> Unit = {
    model.loadMinutelyRain(cityEntity, lon, lat, localization, isFirst)
}

/**
 * Unlike the cache, parse and real-time blocks, this one passes areaCode and district to
 * loadWeatherWithRetry as given, nulls included.
 */
internal fun RequestWeatherDataBlock(
    cityEntity: AttentionCityEntity, model: LyWeatherModel, activity: Activity?, areaCode: String?, district: String?
): suspend CoroutineScope.() -> Unit = {
    model.loadWeatherWithRetry(cityEntity, activity, areaCode, district)
}
