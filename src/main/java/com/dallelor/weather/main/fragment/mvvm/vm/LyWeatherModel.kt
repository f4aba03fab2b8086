package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.text.TextUtils

import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.weather.TsWaterEntity
import com.dallelor.weather.main.bean.LyDays16Bean
import com.dallelor.weather.main.bean.LyHours72Bean
import com.dallelor.weather.main.bean.item.LyDays45ItemBean
import com.dallelor.weather.main.bean.item.LyDaysThreeItemBean
import com.dallelor.weather.main.bean.item.LyHome15DayBean
import com.dallelor.weather.main.bean.item.LyHome24HourBean
import com.dallelor.weather.main.bean.item.LyHome2DayBean
import com.dallelor.weather.main.bean.item.LyHomeAirQualityBean
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.dallelor.weather.main.bean.item.LyHomeRemidBean
import com.dallelor.weather.main.bean.item.LyHomeSurroundingBean
import com.dallelor.weather.main.bean.item.LyLivingItemBean
import com.dallelor.weather.plugs.LySurroundingPlugin

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.Day15Listener
import unnamed.Day3Listener
import unnamed.Days16Callback
import unnamed.JsonUtils
import unnamed.WeatherCacheHelper
import unnamed.WeatherCacheStore
import unnamed.WeatherHoursListener
import unnamed.WeatherRequester

class LyWeatherModel {

    // Builds the home page items from cached data and posts them on the main thread.
    suspend fun doCacheData(activity: Activity?, areaCode: String, cityName: String) {
        // Without an activity no cache is read; observers receive null instead of items.
        if (activity == null) {
            responseData?.postValue(null)
            return
        }
        var realTimeWeatherBean = WeatherCacheHelper.loadRealTime(activity, areaCode, cityName)
        if (realTimeWeatherBean != null) {
            realTimeWeatherBean.cityName = cityName
            // LiveData.setValue must run on the main thread, so the switch is needed here; it
            // happens only when a cached real-time record exists.
            withContext(Dispatchers.Main) {
                realtimeData?.setValue(realTimeWeatherBean)
            }
        }

        var homeItemBean = LyHomeItemBean()
        if (realTimeWeatherBean != null) {
            homeItemBean.realTime = realTimeWeatherBean
        }
        homeItemBean.areaCode = areaCode
        homeItemBean.cityName = cityName
        homeItemBean.warnList = ArrayList()
        // The cast is to a nullable type, so an empty minutelyData passes through as null.
        homeItemBean.waterEntity = minutelyData.value as TsWaterEntity?

        var hour24BeanCache = LyHome24HourBean()
        hour24BeanCache.waterEntity = minutelyData.value as TsWaterEntity?
        hour24BeanCache.warnList = ArrayList()

        // The two hourly results go to different beans: the 72-hour list to hour24BeanCache, the
        // 24-hour list to homeItemBean.
        val hour72CallBack: WeatherHoursListener? = object : WeatherHoursListener {
            override fun onHour72Loaded(hour24Data: ArrayList<LyHours72Bean.HoursEntity>?) {
                hour24BeanCache.hour24Data = hour24Data
            }

            override fun onHour24Loaded(hour24DataFromModel: ArrayList<LyHours72Bean.HoursEntity>?) {
                homeItemBean?.let { it.hour24Data = hour24DataFromModel }
            }
        }
        do72HoursCache(activity, areaCode, realTimeWeatherBean, hour72CallBack)

        var daysThreeItemBean = LyDaysThreeItemBean()
        var days45BeanAsync = LyDays45ItemBean()
        days45BeanAsync.areaCode = areaCode
        
        // One day-2 list instance is shared by the home, three-day and 24-hour beans.
        doDays45Cache(activity, areaCode, object : Days16Callback {
            override fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, day2Bean: LyDays16Bean?) {
                homeItemBean?.day2List = day2List
                daysThreeItemBean?.threeDays = day2List
                hour24BeanCache?.day2List = day2List
            }

            override fun onDay16Loaded(day16List: ArrayList<D45WeatherX>?, day16Bean: LyDays16Bean?) {
                days45BeanAsync?.day45List = day16List
            }
        })

        // A failing cache read or assignment is only logged; tempMax and tempMin then stay unset.
        try {
            val ts45D45TempTrend = WeatherCacheStore.getDay45TempTrend(areaCode)
            if (ts45D45TempTrend != null) {
                try {
                    days45BeanAsync?.day45TempTrend = ts45D45TempTrend
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val day45TempTrend = days45BeanAsync?.day45TempTrend
                if (day45TempTrend != null) {
                    // tempMax comes from headTemp and tempMin from coolTemp, both as strings.
                    days45BeanAsync?.tempMax = day45TempTrend.headTemp.toString()
                    days45BeanAsync?.tempMin = day45TempTrend.coolTemp.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val ts45D45RainTrend = WeatherCacheStore.getDay45RainTrend(areaCode)
            if (ts45D45RainTrend != null) {
                try {
                    days45BeanAsync?.day45RainTrend = ts45D45RainTrend
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val day45RainTrend = days45BeanAsync?.day45RainTrend
                if (day45RainTrend != null) {
                    // rainInfo is the number of dayInfos entries, or 0 when there are none.
                    if (day45RainTrend.dayInfos != null) {
                        val dayInfos = day45RainTrend.dayInfos
                        days45BeanAsync?.rainInfo = dayInfos!!.size
                    } else {
                        days45BeanAsync?.rainInfo = 0
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var livingItemBean = LyLivingItemBean()
        val livingJson = WeatherCacheStore.getLivingJson(areaCode)
        livingItemBean.livingList = WeatherRequester.getLivingList(activity, livingJson)
        livingItemBean.adPosition = "ly_weather_life_card"

        var remidBean = LyHomeRemidBean()
        var day3Bean = LyHome2DayBean()
        day3Bean.day3Compare = do3DaysCompare(activity, null, areaCode)
        // Stays null when the cached three-day comparison is missing.
        remidBean.data = day3Bean.day3Compare?.tomorrow
        
        val day3Callback = object : Day3Listener {
            override fun onDay3Loaded(day3List: ArrayList<D45WeatherX>?) {
                day3Bean?.day3List = day3List
            }
        }
        doDay3Cache(activity, areaCode, day3Callback)

        var realAqiBean = LyHomeAirQualityBean()
        realAqiBean.realAqiBean = doAirQuality(activity, null, areaCode)
        
        var day15BeanData = LyHome15DayBean()
        doDays15Cache(activity, areaCode, object : Day15Listener {
            override fun onDay15Loaded(day15List: ArrayList<D45WeatherX>?, day15Bean: LyDays16Bean?) {
                day15BeanData.day15List = day15List
            }

            // The 15-day cache's day-2 list is ignored; day-2 data comes from the 45-day cache
            // above.
            override fun onDay2Received(day2List: ArrayList<D45WeatherX>?, day2Bean: LyDays16Bean?) {
            }
        })

        val day15TempJson = WeatherCacheStore.getDay15TempJson(areaCode)
        // A null or empty cached JSON leaves the trend unset instead of being parsed.
        if (!TextUtils.isEmpty(day15TempJson)) {
            day15BeanData.day15TempTrend = JsonUtils.instance.fromJson(day15TempJson, D45RainTrend::class.java)
        }
        val day15RainJson = WeatherCacheStore.getDay15RainJson(areaCode)
        if (!TextUtils.isEmpty(day15RainJson)) {
            day15BeanData.day15RainTrend = JsonUtils.instance.fromJson(day15RainJson, D45RainTrend::class.java)
        }
        val homeSurroundingBean = LyHomeSurroundingBean()
        homeSurroundingBean.surroundingList = LySurroundingPlugin.instance?.getSurroundingList(areaCode)

        // All beans are built before this point, so observers are notified once, on the main
        // thread, with every section filled from cache.
        withContext(Dispatchers.Main) {
            commonAddItemNotify(
                homeItemBean,
                hour24BeanCache,
                days45BeanAsync,
                day3Bean,
                realAqiBean,
                day15BeanData,
                daysThreeItemBean,
                livingItemBean, null, null, homeSurroundingBean, remidBean, false, true
            )
        }
    }
}
