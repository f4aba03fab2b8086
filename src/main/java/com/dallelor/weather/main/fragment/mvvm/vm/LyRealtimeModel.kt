/*
 * Loads realtime weather for a city and reports it to a RealTimeCallback as a WeatherDisplay,
 * falling back to cached data whenever the network path fails. requestRealData launches
 * requestRealtimeData in viewModelScope. That method calls WeatherApi6.fetchWeather with
 * KEYS_REALTIME, then parseRealTimeData parses the result and writes it to RealTimeCacheStore and
 * TsWeatherDataHelper. A null response, a failed status, null data, a null parse result or any
 * thrown exception each route to doCacheRealTime. doCacheRealTime calls onSuccess with the cached
 * bean or onFailed when there is none.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.main.bean.LyWeatherBean
import com.service.dbcitys.entity.AttentionCityEntity

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import unnamed.CachedAppSettings
import unnamed.LbsCache
import unnamed.Logger
import unnamed.RealTimeCacheStore
import unnamed.RealTimeCallback
import unnamed.RealTimeRequester
import unnamed.RetrofitManager
import unnamed.SkyconConverter
import unnamed.JsonUtils
import unnamed.WeatherApi6
import unnamed.WeatherDisplay
import unnamed.WeatherRequester

class LyRealtimeModel(application: Application) : AndroidViewModel(application) {

    fun doCacheRealTime(
        activity: Activity?,
        areaCode: String?,
        cityName: String?,
        callback: RealTimeCallback?
    ) {
        // With no activity the callback is never invoked, so the caller gets neither success nor
        // failure.
        if (activity == null) {
            return
        }
        val bean = RealTimeRequester.getCachedRealTime(activity, areaCode, cityName)
        if (bean != null) {
            // Unlike the network path, cityTemperature is left unset here, and isPosition comes
            // from app settings rather than from the city entity.
            val weatherDisplay = WeatherDisplay("").apply {
                weatherCode = bean.skycon
                weatherDrawableId = SkyconConverter.getIcon(bean.skycon)
                // Rounded to a whole number before display, e.g. 23.5 becomes "24" and 23.4
                // becomes "23".
                temperatureValue = Math.round(bean.temperature).toString()
                this.cityName = bean.cityName
                isPosition = CachedAppSettings.getInstance().isPositionCity()
            }
            callback?.onSuccess(weatherDisplay)
        } else {
            callback?.onFailed()
        }
    }

    /**
     * Recomputed on every read from the current time in the default zone, e.g. 14:05 gives
     * "14:05分".
     */
    private val publishTime: String
        get() {
            val date = Date()
            val sdf = SimpleDateFormat("HH:mm分")
            return sdf.format(Date(date.time))
        }

    private fun parseRealTimeData(
        activity: Activity?,
        weatherBean: LyWeatherBean?,
        areaCode: String?,
        cityName: String?
    ): LyRealTimeWeatherBean? {
        // If there is no response bean or no realTime section, the cache is read instead of
        // parsing.
        if (weatherBean?.realTime != null) {
            val realTime = weatherBean.realTime

            // 1. 嘗試從 API 數據解析
            val bean = WeatherRequester.parseRealTime(activity, realTime)
            // Area code, city name and publish time are stamped only when parsing produced a bean.
            if (bean != null) {
                bean.areaCode = areaCode
                bean.cityName = cityName
                bean.publishTime = publishTime
            }

            // 2. 保存到緩存
            if (!TextUtils.isEmpty(areaCode)) {
                // Both stores are keyed by areaCode, so the save is skipped when it is empty; the
                // non-null assertion below relies on this check.
                RealTimeCacheStore.save(areaCode, bean)

                val dataHelper = TsWeatherDataHelper.getInstance()
                dataHelper.saveWeatherData(areaCode!!, JsonUtils.toJson(bean))
            }
            // A null parse result is returned as-is, without a cache lookup; the caller treats
            // null as an error and falls back to the cache itself.
            return bean
        }

        // 沒有實時數據時，從緩存讀取
        return RealTimeRequester.getCachedRealTime(activity, areaCode, cityName)
    }


    public companion object {
        const val KEYS_REALTIME: String = "realTime"
    }

    suspend fun requestRealtimeData(
        activity: Activity?,
        weatherCity: AttentionCityEntity?,
        callback: RealTimeCallback?
    ) {
        // A null city returns silently without calling the callback.
        if (weatherCity == null) {
            return
        }

        // The display name prefers a non-empty district, e.g. an empty district falls through to
        // cityName.
        val areaCode = weatherCity.areaCode
        val cityName: String?
        if (!TextUtils.isEmpty(weatherCity.district)) {
            cityName = weatherCity.district
        } else {
            cityName = weatherCity.cityName
        }

        // 發起網絡請求
        try {
            coroutineScope {
                val retrofit = RetrofitManager.getInstance().retrofit
                // A null retrofit throws here, and the outer catch turns that into the cache
                // fallback.
                val service = retrofit!!.create(WeatherApi6::class.java)
                val call = service.fetchWeather(
                    weatherCity.areaCode,
                    LbsCache.lon,
                    LbsCache.lat,
                    weatherCity.isPosition,
                    KEYS_REALTIME
                )
                // A response of another type fails this cast, and that failure also reaches the
                // outer catch.
                val weatherResponse = call as TsBaseResponse<LyWeatherBean?>?

                if (weatherResponse == null) {
                    // API請求失敗，繼續用緩存兜底
                    doCacheRealTime(activity, areaCode, cityName, callback)
                    return@coroutineScope
                }

                if (weatherResponse.isSuccess) {
                    try {
                        val weatherBean: LyWeatherBean? = weatherResponse.data
                        if (weatherBean == null) {
                            // Throwing here sends missing data and failed parsing into the same
                            // catch, which serves the cache.
                            throw RuntimeException("实时天气-获取服务端数据异常")
                        }
                        val bean: LyRealTimeWeatherBean? = this@LyRealtimeModel.parseRealTimeData(activity, weatherBean, areaCode, cityName)
                        if (bean == null) {
                            throw RuntimeException("实时天气-解析数据异常")
                        }

                        val weatherDisplay = WeatherDisplay("").apply {
                            weatherCode = bean.skycon
                            weatherDrawableId = SkyconConverter.getIcon(bean.skycon)
                            // Only this network path fills cityTemperature, using the day/night
                            // flag from the parsed bean.
                            cityTemperature = SkyconConverter.getDescription(activity, bean.skycon, bean.isNight)
                            temperatureValue = Math.round(bean.temperature).toString()
                            this.cityName = bean.cityName
                            // Only the value 1 marks the city as a positioned one.
                            isPosition = weatherCity.isPosition == 1
                        }
                        callback?.onSuccess(weatherDisplay)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // 如服务端返回异常数据，继续使用缓存兜底
                        doCacheRealTime(activity, areaCode, cityName, callback)
                    }
                } else {
                    Log.e("dkk", "服务端返回状态码异常 code = " + weatherResponse.code)
                    // API返回异常，继续使用缓存兜底
                    doCacheRealTime(activity, areaCode, cityName, callback)
                }
            }
        } catch (e: Exception) {
            // 请求异常时使用缓存兜底
            doCacheRealTime(activity, areaCode, cityName, callback)
        }
    }

    fun requestRealData(
        activity: Activity?,
        weatherCity: AttentionCityEntity?,
        callback: RealTimeCallback?
    ) {
        // Runs in viewModelScope, so the work is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            Logger.printer.log("dkk", "请求实况天气数据...:" + weatherCity?.district)
            // Exceptions that escape requestRealtimeData are printed here instead of failing the
            // launched coroutine.
            try {
                coroutineScope {
                    requestRealtimeData(activity, weatherCity, callback)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
