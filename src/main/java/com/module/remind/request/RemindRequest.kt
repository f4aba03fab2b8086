/*
 * Fetches festival and weather data from RemindApi and passes each result to a caller's callback.
 * Each method launches a coroutine in AppScope.scope and builds the API from the shared Retrofit
 * instance. A null response, or one whose isSuccess is false, is treated as an error by throwing.
 * The callback runs inside withContext(CoroutineDispatchers.getScope()) both for a result and for
 * null from the catch block, so callers get data or null on the same dispatcher.
 */
package com.module.remind.request

import android.text.TextUtils
import com.service.bean.FestivalData
import com.service.bean.WeatherData
import com.service.dbcitys.entity.AttentionCityEntity
import unnamed.AppScope
import unnamed.CoroutineDispatchers
import unnamed.JsonUtils
import unnamed.LbsCache
import unnamed.Logger
import unnamed.RemindApi
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2
import unnamed.launch
import kotlinx.coroutines.withContext

object RemindRequest {
    fun getFestivalData(block: (FestivalData?) -> Unit) {
        launch(AppScope.scope) {
            try {
                SafeRunner.runSafely {
                    // The !! turns a missing Retrofit instance into a NullPointerException, which
                    // the catch below turns into a null result if it reaches there.
                    val api = RetrofitManager.getInstance().retrofit!!
                        .create(RemindApi::class.java)
                    val res = api.festivalData()

                    if (res == null) {
                        throw RuntimeException("服务端数据异常")
                    } else {
                        Logger.logger.debug("RemindRequest","getFestivalData: 请求后code:${res.code} msg:${res.msg} data:${res.data}")
                        if (res.isSuccess) {
                            val data = res.data
                            // When the payload is null or empty, block is not called at all.
                            if (!TextUtils.isEmpty(data)) {
                                // The payload arrives encoded and is unpacked before parsing.
                                val responseStr = StringCodec2.decode(StringCodec2.encode(data))
                                withContext(CoroutineDispatchers.getScope()){
                                    block(JsonUtils.fromJson(responseStr, FestivalData::class.java))
                                }
                            }
                        } else {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(CoroutineDispatchers.getScope()){
                    block(null)
                }
            }
        }
    }

    fun getWeatherData(weatherCity: AttentionCityEntity,key:String,block: (WeatherData?) -> Unit) {
        launch(AppScope.scope) {
            try {
                SafeRunner.runSafely {
                    val api = RetrofitManager.getInstance().retrofit!!
                        .create(RemindApi::class.java)
                    // Longitude and latitude come from LbsCache at call time and are sent with the
                    // city's areaCode and isPosition flag.
                    val res = api.weatherData(
                        weatherCity.areaCode,
                        LbsCache.lon,
                        LbsCache.lat,
                        weatherCity.isPosition,
                        key
                    )

                    if (res == null) {
                        throw RuntimeException("服务端数据异常")
                    } else {
                        Logger.logger.debug("RemindRequest","getWaringData: 请求后code:${res.code} msg:${res.msg} data:${res.data}")
                        if (res.isSuccess) {
                                withContext(CoroutineDispatchers.getScope()){
                                    // res.data is passed on unchecked, so a successful response
                                    // without data still reaches block as null.
                                    block(res.data)
                                }
                        } else {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(CoroutineDispatchers.getScope()){
                    block(null)
                }
            }
        }
    }

    /**
     * Three type names joined by commas into one string.
     */
    const val WEATHER_TYPES = "d45_weather,h24_weather,realTime"
    const val ALERT_TYPE = "alert"
}
