/*
 * Fetches minute-level rain data for a city and publishes it to observers. It builds the API from
 * the shared Retrofit instance. On a successful response that carries rain info, it marks the bean
 * with the first-load flag, keeps its description on the model and posts it to minutelyData.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.util.Log
import com.service.dbcitys.entity.AttentionCityEntity
import unnamed.Logger
import unnamed.MinutelyRainApi
import unnamed.RetrofitManager

internal suspend fun LyWeatherModel.loadMinutelyRain(
    weatherCity: AttentionCityEntity,
    lon: String?,
    lat: String?,
    isGps: Int,
    isFirst: Boolean
) {
    // The !! requires RetrofitManager to already hold a built Retrofit instance, or this throws.
    val minutelyApi = RetrofitManager.getInstance().retrofit!!
        .create(MinutelyRainApi::class.java)
    val tsBaseResponse = minutelyApi.request(
        weatherCity.areaCode, lon, lat, isGps, "minutes_rain"
    )
    Logger.printer.info("dkk", "请求分钟级降雨成功...")
    // A null or unsuccessful response is dropped silently, so observers keep their last value.
    if (tsBaseResponse != null && tsBaseResponse.isSuccess) {
        tsBaseResponse.data?.run {
            try {
                val minuteBean = minutesRainInfo
                Logger.printer.debug("dkk", "分钟级降水数据: $minuteBean")
                if (minuteBean != null) {
                    minuteBean.isFirst = isFirst
                    mDescription = minuteBean.description
                    minutelyData.postValue(minuteBean)
                }
            } catch (e: Exception) {
                Log.e("dkk", "分钟级降水数据 失败 ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
