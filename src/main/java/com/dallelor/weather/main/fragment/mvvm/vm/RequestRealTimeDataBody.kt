/*
 * Fetches real-time weather for one attention city and posts the parsed bean to realtimeData. A
 * missing response, a non-success status, null data or a failed parse all end in doCacheRealTime,
 * which uses the same activity, area code and city name.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.util.Log

import com.dallelor.weather.main.bean.LyWeatherBean
import com.service.dbcitys.entity.AttentionCityEntity

import unnamed.LbsCache
import unnamed.RetrofitManager
import unnamed.WeatherApi6
import unnamed.WeatherCache

internal suspend fun LyWeatherModel.requestRealTimeDataBody(activity: Activity?, weatherCity: AttentionCityEntity, areaCode: String, cityName: String) {
    // The `!!` throws if RetrofitManager has no Retrofit instance.
    val weatherApi = RetrofitManager.getInstance().retrofit!!.create(WeatherApi6::class.java)
    // The request sends the city's area code, the coordinates from LbsCache, the position flag and
    // the "realTime" type.
    val response = weatherApi.fetchWeather(weatherCity.areaCode, LbsCache.lon,
        LbsCache.lat, weatherCity.isPosition, "realTime")
    if(response == null){
        doCacheRealTime(activity, areaCode, cityName)
        return
    }
    if (response.isSuccess) {
        // Both throws below are caught here, so null data and a null parse take the cached path.
        try{
            // 服务端返回数据
            val weather = response.data as LyWeatherBean?
            if(weather == null){
                throw RuntimeException("实时天气-获取服务端数据异常")
            }
            val mLyRealTimeWeatherBean =
                parseRealTimeData(activity, weather, areaCode, cityName)
            if(mLyRealTimeWeatherBean == null){
                throw RuntimeException("实时天气-解析数据异常")
            }
            // 存储全局首页数据
            if (weatherCity.isPositionCity) {
                // Only the position city updates the global WeatherCache, while every city's
                // result is posted.
                WeatherCache.realTimeWeather = mLyRealTimeWeatherBean
            }
            realtimeData.postValue(mLyRealTimeWeatherBean)
        }catch (e: Exception){
            e.printStackTrace()
            doCacheRealTime(activity, areaCode, cityName)
        }
    }else{
        // The status code is logged before falling back to the cache.
        Log.e("dkk","服务端返回状态码异常 code = ${response.code}")
        doCacheRealTime(activity, areaCode, cityName)
    }
}
