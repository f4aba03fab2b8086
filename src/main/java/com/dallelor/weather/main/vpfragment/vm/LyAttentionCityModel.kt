/*
 * Keeps the user's followed cities in step with today's weather and publishes the result through
 * the refreshAttentionCity LiveData. requestAttentionCityInfo maps each city's area code to its
 * entity and requests weather for each city in turn. It then hands the collected entries to
 * parseAttentionCityWeathers, which writes today's values into the matching entities, sorts them,
 * saves them to the database and returns the list to post. If anything in that path throws,
 * refreshAttentionCitys re-reads the stored cities instead and posts them. Entities are changed in
 * place, so the caller's list objects carry the new weather too.
 */
package com.dallelor.weather.main.vpfragment.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.TsDayCollectCity
import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.main.bean.LyWeatherBean
import com.dallelor.weather.plugs.LyMainPlugin
import com.service.dbcitys.entity.AttentionCityEntity
import java.util.Collections
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.CityDbHelper
import unnamed.DateHelper
import unnamed.Logger
import unnamed.LbsCache
import unnamed.MapHelper
import unnamed.RetrofitManager
import unnamed.HomeWeatherApi

class LyAttentionCityModel(application: Application) : AndroidViewModel(application) {

    companion object{
        const val TAG = "LocalCityModel"
    }

    //关注的城市要实时更新
    var refreshAttentionCity = MutableLiveData<List<AttentionCityEntity>>()


    /**
     * 解析关注的多个城市的天气信息
     */
    private fun parseAttentionCityWeathers(weatherList: List<TsDayCollectCity>?,
                                           areaCodeCityMap: Map<String, AttentionCityEntity>): List<AttentionCityEntity>? {
        // A set, so a city added in the weather loop and added again by the merge step below still
        // appears only once.
        val cityDatas = mutableSetOf<AttentionCityEntity>()
        val dateNow = DateHelper.getNowDate()
        if (!weatherList.isNullOrEmpty()) {
            for (weather in weatherList) {
                val temp = weather.temp
                val skycon = weather.skycon
                // Entries without temperature or sky data are skipped, so their city keeps its
                // previously stored values.
                if (temp == null || skycon == null){
                    continue
                }
                // Keys are the area-code strings built in requestAttentionCityInfo; weather for an
                // area code that is not in the map is ignored.
                val tempCity = areaCodeCityMap[weather.areaCode]
                if (tempCity == null){
                    continue
                }
                val timeResult = DateHelper.formatDateTime(weather.date)
                val timeLong = DateHelper.toTimeMillis(weather.date)
                // Only entries dated today are applied; an entry for another day leaves the city
                // unchanged.
                if (!DateHelper.isSameDay(dateNow, timeLong)) {
                    continue
                }
                // roundToInt rounds halves toward positive infinity: a minimum of 3.5 becomes "4"
                // and -2.5 becomes "-2".
                tempCity.lowestTemperature = "${temp.min.roundToInt()}"
                tempCity.highestTemperature = "${temp.max.roundToInt()}"
                tempCity.weatherDate = "$timeResult"
                // Keeps only the first ten characters as the day part, and only when the formatted
                // string is longer than ten.
                if (!TextUtils.isEmpty(timeResult) && timeResult.length > 10) {
                    tempCity.weatherInfoYYYYMMDD =
                        timeResult.substring(0, 10)
                }
                tempCity.skyCondition = skycon.all
                tempCity.skyDay = skycon.day
                tempCity.skyNight = skycon.night
                tempCity.desc = weather.desc
                tempCity.sunRiseTime = "${weather.sunrise}"
                tempCity.sunSetTime = "${weather.sunset}"
                cityDatas.add(tempCity)
            }
        }
        //合并数据
        try {
            // Adds every requested city, including those that got no update, so the result covers
            // the whole request. A failure here is logged and the cities gathered so far are kept.
            for (city in MapHelper.getValues(areaCodeCityMap)) {
                if (city == null) {
                    continue
                }
                cityDatas.add(city)
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        if (!cityDatas.isNullOrEmpty()) {
            val list = cityDatas.toMutableList()
            if (list.isEmpty()) {
                return null
            }
            //排序
            Collections.sort(list)
            if (list.isNotEmpty()) {
                CityDbHelper.getInstance().updateAttentionCitys(list)
            }
            return list
        }
        return null
    }


    /**
     * 定位城市
     */
    fun getLocationCity(citys: List<AttentionCityEntity>?): AttentionCityEntity? {
        // Returns the first city flagged isPositionCity, or null for a null or empty list or when
        // none is flagged.
        if (citys.isNullOrEmpty()) {
            return null
        }
        for (dayHomeCity in citys) {
            if (dayHomeCity.isPositionCity) {
                return dayHomeCity
            }
        }
        return null
    }

    /**
     * 查询数据库关注的城市信息
     */
    fun queryAttentionCity(): List<AttentionCityEntity>?{
        var citys: MutableList<AttentionCityEntity>? = null
        try {
            citys = CityDbHelper.getInstance().queryAttentionCitys()
            // citys stays null if the query throws, and callers then get null.
            if (citys != null && !citys.isEmpty() && citys.size > 1) {
                citys.sort()
                Logger.debug(TAG, "queryAttentionCity排序后集合个数: "+citys.size)
            }
        } catch (ignore: Exception) {
            Logger.error(TAG, "LocalCityModel->"+ignore.message)
            ignore.printStackTrace()
        }
        return citys
    }

    /**
     * 刷新缓存的城市列表信息
     */
    fun refreshAttentionCitys(){
        val list = queryAttentionCity()
        // Nothing is posted when the query yields null, so observers keep their last value.
        if (list == null){
            return
        }
        for (city in list){
            if (city == null) {
                continue
            }
            //设置时间
            val timeResult = city.weatherDate
            // Rebuilds the day part from the stored weatherDate using the same ten-character rule
            // as the network path.
            if (!TextUtils.isEmpty(timeResult) && timeResult.length > 10) {
                val tempTimeResult = timeResult.substring(0, 10)
                city.weatherInfoYYYYMMDD = tempTimeResult
            }
        }
        refreshAttentionCity.postValue(list)
    }

    /**
     * 请求关注城市的天气信息
     */
    fun requestAttentionCityInfo(attentionCityList: List<AttentionCityEntity>){
        val mContext = getApplication<Application>()
        LyMainPlugin.initApp(mContext)
        // Runs in viewModelScope, so the batch stops when the ViewModel is cleared; requests go
        // out one after another in list order.
        viewModelScope.launch{
            coroutineScope {
                try {
                    val dayCollectCityList = mutableListOf<TsDayCollectCity>()
                    val areaCodeCityMap = HashMap<String, AttentionCityEntity>()
                    for (city in attentionCityList) {
                        // The same string serves as request parameter and map key; if two cities
                        // share an area code, the later one replaces the earlier in the map.
                        val areaCode = "" + city.areaCode
                        areaCodeCityMap[areaCode] = city
                        val isPosition = city.isPosition
                        val response = RetrofitManager.Companion.getInstance().retrofit!!.create(
                                HomeWeatherApi::class.java).requestAttentionCityWeather(
                            areaCode, LbsCache.lon, LbsCache.lat, isPosition) as TsBaseResponse<LyWeatherBean>?
                        if (response != null && response.isSuccess) {
                            val bean = response.data
                            if(bean != null) {
                                // Only the first attention entry is used. A failed or empty
                                // response leaves the city out of the weather list, but the merge
                                // step still returns it.
                                val attentionCity = bean.attention?.getOrNull(0)
                                if(attentionCity != null ) {
                                    dayCollectCityList.add(attentionCity)
                                }
                            }
                        }
                    }
                    val cityArrayList = parseAttentionCityWeathers(dayCollectCityList,
                        areaCodeCityMap)
                    refreshAttentionCity.postValue(cityArrayList)
                }catch (e:Exception){
                    e.printStackTrace()
                    refreshAttentionCitys()
                }
            }
        }
    }
}
