/*
 * Requests a city's full weather payload and hands a successful one to parseWeatherData. The
 * request names the data modules it wants in a comma-separated list. A null response falls back
 * straight to cached data. A failed status or missing data raises an exception, which feeds the
 * shared RetryCounter: the first failure re-requests once through requestWeatherData, and a second
 * consecutive failure resets the counter and uses doCacheData.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.util.Log
import com.service.dbcitys.entity.AttentionCityEntity
import unnamed.LbsCache
import unnamed.RetrofitManager
import unnamed.RetryCounter
import unnamed.ConfigHelper
import unnamed.WeatherApi6

internal suspend fun LyWeatherModel.loadWeatherWithRetry(
    weatherCity: AttentionCityEntity,
    activity: Activity?,
    areaCode: String?,
    finalCityName: String?
) {
    val weatherApi = RetrofitManager.getInstance().retrofit!!.create(WeatherApi6::class.java)
    // With the config flag off, the module list ends at real_aqi; with it on, ",typhoon_v3" is
    // appended.
    val response = weatherApi.fetchWeather(
        weatherCity.areaCode,
        LbsCache.lon,
        LbsCache.lat,
        weatherCity.isPosition,
        "d45_weather,day3_compare,h24_weather,alert,living_list,weather_map_caiyun,minutes_img,d45_rain_trend,d45_temp_trend,hour_focus_v1,d15_rain_trend,d15_temp_trend,real_aqi" +
                if (ConfigHelper.isAotEnabled()) ",typhoon_v3" else ""
    )

    if (response == null) {
        doCacheData(activity, areaCode, finalCityName)
        return
    }
    response.run {
        try {
            // Both failure kinds are turned into exceptions so they reach the same retry branch
            // below.
            if (!isSuccess) {
                throw RuntimeException("服务端返回状态码异常")
            }
            val weatherData = data
            if (weatherData == null) {
                throw RuntimeException("获取服务端数据异常")
            }
            parseWeatherData(activity, weatherData, areaCode, finalCityName)
            // Resetting on success means later failures get a fresh retry.
            RetryCounter.count = 0
        } catch (e: Exception) {
            e.printStackTrace()
            // Retry once, then fall back to cached data
            RetryCounter.count++
            Log.e("dkk", "数据失败 重试第 ${RetryCounter.count} 次")
            // Trace: the first failure makes the count 1 and retries; if that retry fails, the
            // count becomes 2, which is above 1, so it is reset and cache is used.
            if (RetryCounter.count > 1) {
                RetryCounter.count = 0
                Log.e("dkk", "解析天气数据失败...")
                doCacheData(activity, areaCode, finalCityName)
            } else {
                // Exceptions and Errors from the retry are only printed, so they never reach the
                // caller.
                try {
                    requestWeatherData(activity, weatherCity)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } catch (err: Error) {
                    err.printStackTrace()
                }
            }
        }
    }
}
