/*
 * Fetches a city's hourly "focus" weather summary over Retrofit and reports it through a
 * FocusCallback, optionally preceded by a minutely rain request. requestHourFocus starts one
 * coroutine in viewModelScope that finishes the rain request before starting the focus request, so
 * the two calls run one after the other. The rain response is only logged and never reaches the
 * callback. Failures of the focus request end in onFailed.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dallelor.weather.main.bean.LyWeatherBean
import com.service.dbcitys.entity.AttentionCityEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.FocusCallback
import unnamed.LbsCache
import unnamed.Logger
import unnamed.MinutelyRainApi
import unnamed.RetrofitManager
import unnamed.HomeCityStore
import unnamed.WeatherApi6

class LyWeatherFocusModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each key is sent as the final argument of its API call to pick the data set returned.
     */
    companion object {
        /**
         * 重点关注 key
         * */
        const val KEYS_FOCUS = "hour_focus_v1"

        const val key_minutely_rain  = "minutes_rain"
    }



    /**
     * A null city fails at once without a network call; onSuccess may receive null when the
     * response has no hourFocus or focus.
     */
    private suspend fun requestFocusData(activity: Activity?, weatherCity: AttentionCityEntity?, callback: FocusCallback?) {
        if (weatherCity == null) {
            callback?.onFailed()
            return
        }
       try{

           coroutineScope {
               val retrofit = RetrofitManager.instance.retrofit!!
               val weatherApi = retrofit.create(WeatherApi6::class.java)
               val areaCode = weatherCity.areaCode
               val lon: String? = LbsCache.lon
               val lat: String? = LbsCache.lat
               val position = weatherCity.isPosition


               // Coordinates from LbsCache are sent for every city, and the city's isPosition
               // value tells the server whether to use them.
               val body = weatherApi.fetchWeather(areaCode, lon, lat, position, KEYS_FOCUS)
               if (body == null) {
                   callback?.onFailed()
                   return@coroutineScope
               }
               try {
                   // These throws are caught just below and turned into onFailed.
                   if (!body.isSuccess) throw RuntimeException("服务端返回状态码异常")
                   val data = body.data
                   if (data == null) throw RuntimeException("获取服务端数据异常")
                   callback?.onSuccess(data.hourFocus?.focus)
               } catch (e: Exception) {
                   callback?.onFailed()
               }
           }

       }catch ( e: Exception){
           Log.e("dkk", "请求天气数据接口失败...", )
           callback?.onFailed()
       }



    }


    private suspend fun requestWaterData(activity: Activity?, weatherCity: AttentionCityEntity?) {


        // 判断传入的城市不为空
        if (weatherCity == null) return


        // For cities that are not the located city, lon and lat stay empty and isPosition stays 0.
        var lon: String? = ""
        var lat: String? = ""

        // 判断是否为定位城市，如果为定位城市，更新 lon 与 lat
        HomeCityStore.orDefault(weatherCity.areaCode, "")
        var isPosition = 0
        if (weatherCity.isPositionCity) {
            lon = LbsCache.lon
            lat = LbsCache.lat
            isPosition = 1
        }



        // 请求接口
        try {
            // With no activity, the function returns without making the rain request.
            if(activity==null)return


            coroutineScope {
                val retrofit = RetrofitManager.instance.retrofit!!
                val weatherApi = retrofit.create(MinutelyRainApi::class.java)
                val body = weatherApi.request(weatherCity.areaCode, lon, lat, isPosition, key_minutely_rain)
                Logger.info("dkk", "请求分钟级降雨成功...")


                if (body != null && body.isSuccess) {
                    val data: LyWeatherBean? = body.getData()
                    if (data != null) {
                        try {
                            Logger.debug("dkk", "分钟级降水数据: " + data.getMinutesRainInfo())
                        } catch (e: Exception) {
                            Log.e("dkk", "分钟级降水数据 失败 " + e.message)
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only printed, so requestHourFocus still goes on to the focus request.
            e.printStackTrace()
        }

    }

    /**
     * The rain request must complete or fail before the focus request starts, because both run in
     * the same launched coroutine.
     */
    fun requestHourFocus(activity: Activity?, weatherCity: AttentionCityEntity?, needWaterData: Boolean,callback:FocusCallback?) {
        viewModelScope.launch {

            if (needWaterData) requestWaterData(activity, weatherCity)
            requestFocusData(activity, weatherCity, callback)
        }
    }
}
