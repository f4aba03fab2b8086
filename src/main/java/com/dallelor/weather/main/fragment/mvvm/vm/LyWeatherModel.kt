/*
 * Loads weather for one followed city and publishes it as LiveData for the home screen.
 * requestData runs the real-time, minutely-rain, video and full-weather requests one after another
 * in a single coroutine, while requestRealData and requestMinutelyRain each start a single
 * request. Several parsing helpers, such as do3Days, do72Hours, doAirQuality and do3DaysCompare,
 * save a fresh server section into a per-area cache and fall back to the cached copy when that
 * section is missing. The suspend doCacheData reads those caches, fills the item beans through
 * callbacks and hands them to commonAddItemNotify, which places them among ad and config-gated
 * cards and posts the list on responseData.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsDay3Compare
import com.comm.common_res.entity.weather.TsWaterEntity
import com.comm.common_res.helper.TsWeatherDataHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dallelor.weather.business.airquality.bean.LyRealAqiBean
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity
import com.dallelor.weather.main.banner.LyLivingEntity
import com.dallelor.weather.main.bean.LyDays16Bean
import com.dallelor.weather.main.bean.LyHomeWeatherVideoItemBean
import com.dallelor.weather.main.bean.LyHours72Bean
import com.dallelor.weather.main.bean.LyWeatherBean
import com.dallelor.weather.main.bean.item.LyDays45ItemBean
import com.dallelor.weather.main.bean.item.LyDaysThreeItemBean
import com.dallelor.weather.main.bean.item.LyHome15DayBean
import com.dallelor.weather.main.bean.item.LyHome24HourBean
import com.dallelor.weather.main.bean.item.LyHome2DayBean
import com.dallelor.weather.main.bean.item.LyHomeAirQualityBean
import com.dallelor.weather.main.bean.item.LyHomeDay45ItemBeanNew
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.dallelor.weather.main.bean.item.LyHomeRemidBean
import com.dallelor.weather.main.bean.item.LyHomeSurroundingBean
import com.dallelor.weather.main.bean.item.LyHomeWeatherListBean
import com.dallelor.weather.main.bean.item.LyLivingItemBean
import com.dallelor.weather.main.bean.item.LyNewsItemBean
import com.dallelor.weather.main.bean.item.LyWeatherChartHolderBean
import com.dallelor.weather.main.fragment.mvvm.bean.LyResponseData
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.video.bean.VideoData
import com.service.video.bean.VideoWeatherBean
import retrofit2.Retrofit
import unnamed.AdPositionManager
import unnamed.AlertCacheStore
import unnamed.ConfigHelper
import unnamed.CoroutineDispatchers
import unnamed.Days15Callback
import unnamed.Days16Callback
import unnamed.Days3Callback
import unnamed.Hours72CacheStore
import unnamed.JsonUtils
import unnamed.LbsCache
import unnamed.Logger
import unnamed.MinutelyRainApi
import unnamed.RealTimeCacheStore
import unnamed.RealTimeRequester
import unnamed.RemindManager
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2
import unnamed.HomeCityStore
import unnamed.WeatherApi6
import unnamed.WeatherCacheStore
import unnamed.WeatherHoursListener
import unnamed.WeatherRequester
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import com.comm.common_res.entity.D45WeatherX
import com.dallelor.weather.plugs.LySurroundingPlugin
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Day15Listener
import unnamed.Day3Listener
import unnamed.WeatherCacheHelper

class LyWeatherModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Thirteen section keys joined by commas into one string; KEYS_REALTIME, a single key, is
         * what requestRealTimeData with coordinates passes to fetchWeather.
         */
        const val KEYS_OTHER =
            "d45_weather,day3_compare,h24_weather,alert,living_list,weather_map_caiyun,minutes_img,d45_rain_trend,d45_temp_trend,hour_focus_v1,d15_rain_trend,d15_temp_trend,real_aqi"
        const val KEYS_REALTIME = "realTime"
        const val key_minutely_rain = "minutes_rain"
    }

    var mDescription: String? = null

    /**
     * Observers attach to the LiveData object itself, so these vars keep their observers only
     * while no new object is assigned to them. realtimeData gets cached values from
     * doCacheRealTime through postValue and from the suspend doCacheData through setValue on the
     * main thread.
     */
    var realtimeData = MutableLiveData<LyRealTimeWeatherBean>() // 实时天气数据
    /**
     * The suspend doCacheData copies its current value, which may be null, into the home and
     * 24-hour beans.
     */
    var minutelyData = MutableLiveData<TsWaterEntity>() // 分钟雨
    /**
     * Carries the ordered home list from commonAddItemNotify; the suspend doCacheData posts null
     * here instead when it has no activity.
     */
    var responseData = MutableLiveData<LyResponseData>()
    /**
     * Receives each successfully decoded video response from requestVideoData.
     */
    var videoData = MutableLiveData<VideoData>()

    /**
     * Set from the same decoded response just before videoData is updated, so an observer of
     * videoData can read the new value here.
     */
    var weatherVideoData: VideoWeatherBean? = null

    /**
     * The arguments are nullable Strings, so this resolves to the non-suspend doCacheData
     * overload, which launches a coroutine and returns at once.
     */
    fun initCacheData(activity: Activity?, areaCode: String?, cityName: String?) {
        doCacheData(activity, areaCode, cityName)
    }

    fun doLiving(context: Context?, bean: LyWeatherBean?, areaCode: String?): List<LyLivingEntity>? {
        // Null is returned for a missing context or bean and for a null or empty living list.
        // Otherwise the raw list is cached as JSON for the area before parsing, so the cache is
        // written even when parseLiving yields nothing.
        if (context == null || bean == null || bean.living == null || bean.living!!.size == 0) {
            return null
        }

        //保存至本地
        WeatherCacheStore.saveLiving(areaCode, JsonUtils.toJson(bean.living))
        var livingList: List<LyLivingEntity>? = null
        livingList = WeatherRequester.parseLiving(context, bean.living)
        return livingList
    }

    /**
     * 解析数据
     * @param activity
     * @param dataBean
     * @param areaCode
     * @param district
     * @return
     */
    internal fun parseRealTimeData(
        activity: Activity?,
        dataBean: LyWeatherBean?,
        areaCode: String?,
        district: String?
    ): LyRealTimeWeatherBean? {
        // Uses the server's realTime section when present and stamps it with the area, district
        // and current clock time; without that section it asks RealTimeRequester for the cached
        // copy. A present section that parses to null is not replaced by the cache.
        var entity: LyRealTimeWeatherBean? = null
        if (dataBean != null && dataBean.realTime != null) {
            entity =
                WeatherRequester.parseRealTime(activity, dataBean.realTime)
            entity?.apply {
                this.areaCode = areaCode
                this.cityName = district
                this.publishTime = getPublishTime()
            }
            // Both caches are written only for a non-empty area code; requestRealTimeData with
            // coordinates passes "fake", so its result is cached under that key.
            if (!TextUtils.isEmpty(areaCode)) {
                RealTimeCacheStore.save(areaCode, entity) //存储到缓存
                TsWeatherDataHelper.getInstance().saveWeatherData(areaCode!!, JsonUtils.toJson(entity))
            }
        } else {
            entity = RealTimeRequester.getCacheRealTime(
                activity,
                areaCode,
                district
            )
        }
        return entity
    }

    private fun getPublishTime(): String {
        val curDate = Date()
        // Formats the current time as hours and minutes followed by the character 分, so 14:05
        // becomes "14:05分"; a new SimpleDateFormat is made on each call.
        return SimpleDateFormat("HH:mm分").format(Date(curDate.getTime()))
    }

    // 处理天气接口返回的数据
    internal suspend fun parseWeatherData(
        activity: Activity?,
        dataBean: LyWeatherBean?,
        areaCode: String?,
        district: String?
    ) {
        // Although declared suspend, this only launches ParseWeatherDataBlock on the main
        // dispatcher inside viewModelScope and returns without waiting, so callers cannot rely on
        // parsing having finished when it returns.
        viewModelScope.launch(
            CoroutineDispatchers.mainDispatcher,
            block = ParseWeatherDataBlock(activity, this, dataBean, areaCode, district)
        )
    }

    private suspend fun requestVideoData() {
        try {
            SafeRunner.execute {
                // Gets the shared Retrofit instance, which the !! requires to be non-null, builds
                // MinutelyRainApi and requests the video payload; anything thrown out of
                // SafeRunner.execute is printed and dropped.
                val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
                //创建服务端口API
                val weatherVideoApi: MinutelyRainApi =
                    retrofit.create(MinutelyRainApi::class.java)
                //获取接口返回实体,此处接口返回的是数据data已经加密了
                val response = weatherVideoApi.requestWeatherVideo()

                Logger.info("dkk", "请求天气视频数据成功...")

                if (response != null && response.isSuccess) {
                    val data = response.data
                    // The payload's data is cast to String and run through StringCodec2.decode
                    // before Gson maps it onto VideoData; a parse failure is printed and leaves
                    // both video fields as they were.
                    val videoInfoStr = StringCodec2.decode(data as String)
                    try {
                        val gson = Gson()
                        val videoBean: VideoData = gson.fromJson(videoInfoStr, VideoData::class.java)
                        weatherVideoData = videoBean.weatherVideo
                        // Assigning value calls LiveData.setValue, which is only allowed on the
                        // main thread.
                        videoData.value = videoBean
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 请求分钟雨天气数据
     */
    private suspend fun requestWaterData(
        activity: Activity?,
        tsWeatherCityEntity: AttentionCityEntity?,
        carryArgs: Boolean
    ) {
        // A null city ends the call with no effect.
        if (tsWeatherCityEntity == null) return
        val entityAreaCode = tsWeatherCityEntity.getAreaCode()
        // This store write comes before the activity check, so it happens even when no request
        // follows.
        HomeCityStore.save(entityAreaCode, "")
        var lat: String? = ""
        var lon: String? = ""
        var localization = 0
        // Only a position city sends the last known coordinates from LbsCache with localization 1;
        // other cities keep lat and lon as "" with localization 0.
        if (tsWeatherCityEntity.isPositionCity) {
            lat = LbsCache.lat
            lon = LbsCache.lon
            localization = 1
        }
        if (activity == null) return
        try {
            // The request runs in RequestWaterDataBlock, which gets this model and carryArgs
            // unchanged; an exception out of SafeRunner.execute is only printed, with no cache
            // fallback here.
            SafeRunner.execute(
                RequestWaterDataBlock(
                    tsWeatherCityEntity,
                    lat,
                    lon,
                    localization,
                    carryArgs,
                    this
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求天气数据
     */
    internal suspend fun requestWeatherData(
        activity: Activity?,
        tsWeatherCityEntity: AttentionCityEntity?
    ) {
        if (tsWeatherCityEntity == null) return
        val entityAreaCode = tsWeatherCityEntity.getAreaCode()
        var district = tsWeatherCityEntity.getDistrict()
        // An empty district falls back to the city name, which is passed both to the request block
        // and to the cache fallback below.
        if (TextUtils.isEmpty(district)) {
            district = tsWeatherCityEntity.getCityName()
        }

        try {
            SafeRunner.execute(
                RequestWeatherDataBlock(
                    tsWeatherCityEntity,
                    this,
                    activity,
                    entityAreaCode,
                    district
                )
            )
        } catch (e: Exception) {
            // When SafeRunner.execute throws, the home list is rebuilt from cache through the
            // launching doCacheData overload.
            Log.e("dkk", "请求天气数据接口失败...")
            doCacheData(activity, entityAreaCode, district)
        }
    }

    /**
     * 获取缓存数据
     */
    internal fun doCacheData(activity: Activity?, areaCode: String?, district: String?) {
        viewModelScope.launch(
            CoroutineDispatchers.mainDispatcher,
            block = DoCacheDataBlock(activity, this, areaCode, district)
        )
    }

    /**
     * 解析警报数据
     *
     * @param weatherBean
     * @param areaCode
     */
    internal fun doAlertWarning(
        weatherBean: LyWeatherBean?,
        areaCode: String?
    ): ArrayList<LyWarnWeatherPushEntity>? {
        if (weatherBean?.alertInfo == null) return null

        val list: ArrayList<LyWarnWeatherPushEntity>? = weatherBean.alertInfo
        // A null or empty alert list returns null without touching AlertCacheStore, so an earlier
        // cached list stays in place; only a non-empty list is saved as JSON and returned.
        if (list == null || list.isEmpty()) {
            return null
        }
        //保存至本地（数据类型是json字符串）
        AlertCacheStore.save(areaCode, JsonUtils.toJson(weatherBean.alertInfo))
        return weatherBean.alertInfo
    }

    /**
     * 解析三日数据
     *
     * @param activity
     * @param weatherBean
     * @param areaCode
     * @param realTemperature
     */
    internal fun do3Days(
        activity: Activity?, weatherBean: LyWeatherBean?, areaCode: String?,
        realTemperature: String?, day3Callback: Days3Callback?
    ) {
        // With no activity, nothing is parsed and the callback never fires.
        if (activity == null) return

        val d45WeatherX = weatherBean?.d45Weather
        // A server d45Weather list is wrapped in LyDays16Bean, saved as the area's three-day cache
        // and parsed; without it the saved three-day cache is parsed instead, and a missing cache
        // ends the call with no callback.
        if (d45WeatherX != null) {
            val bean = LyDays16Bean()
            bean.days = d45WeatherX
            WeatherCacheStore.saveDays3(areaCode, bean) //更新利用45天数据
            WeatherRequester.parseDays3(activity, bean, day3Callback)
        } else {
            val bean: LyDays16Bean? = WeatherCacheStore.getDays3(areaCode)
            if (bean == null) {
                return
            }
            WeatherRequester.parseDays3(activity, bean, day3Callback)
        }
    }

    /**
     * 解析72小时数据
     *
     * @param activity        当前页面
     * @param weatherBean     请求天气数据
     * @param realTimeBean    实时天气数据
     * @param areaCode        区域编号
     * @param hour72Callback 返回结果
     */
    internal fun do72Hours(
        activity: Activity?, weatherBean: LyWeatherBean?,
        realTimeBean: LyRealTimeWeatherBean?, areaCode: String?,
        hour72Callback: WeatherHoursListener?
    ) {
        // Without seventyTwoHours from the server, the cached 72-hour bean is parsed; otherwise
        // the new hours are wrapped, cached under areaCode and parsed. Either way, realTimeBean
        // goes along to parse72Hours.
        if (weatherBean?.seventyTwoHours == null) {
            // "" + areaCode gives a non-null String key; a null areaCode becomes the text "null".
            WeatherRequester.parse72Hours(activity, realTimeBean, Hours72CacheStore.get("" + areaCode), hour72Callback)
        } else {
            val bean = LyHours72Bean()
            bean.hours = weatherBean.seventyTwoHours
            Hours72CacheStore.save(areaCode, bean)
            WeatherRequester.parse72Hours(activity, realTimeBean, bean, hour72Callback)
        }
    }

    /**
     * 读取72小时缓存数据
     */
    internal fun do72HoursCache(
        activity: Activity?, areaCode: String?,
        realTimeWeatherBean: LyRealTimeWeatherBean?,
        hour72Callback: WeatherHoursListener?
    ) {
        // The same cache read as the fallback branch of do72Hours, with no server data; unlike the
        // day-based cache readers, there is no activity check here.
        WeatherRequester.parse72Hours(activity, realTimeWeatherBean, Hours72CacheStore.get("" + areaCode), hour72Callback)
    }

    /**
     * 解析空气质量数据
     * @param activity
     * @param weatherBean
     * @param areaCode
     */
    internal fun doAirQuality(
        activity: Activity?,
        weatherBean: LyWeatherBean?,
        areaCode: String?
    ): LyRealAqiBean? {
        if (activity == null) return null

        val airQualityBean: LyRealAqiBean? = weatherBean?.realAqiBean
        // Fresh server air quality is cached as JSON and returned. Otherwise the cached JSON is
        // parsed, and a null or empty cache or a JsonSyntaxException gives null.
        if (airQualityBean != null) {
            WeatherCacheStore.saveAirQuality(areaCode, JsonUtils.toJson(airQualityBean))
            return airQualityBean
        } else {
            val str: String? = WeatherCacheStore.getAirQuality(areaCode)
            if (!str.isNullOrEmpty()) {
                try {
                    return JsonUtils.fromJson(str, LyRealAqiBean::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }

    /**
     * Mirrors do3Days but stores d45Weather in the 16-day cache and parses it with parseDays15;
     * do45Days writes and reads that same cache, so either call refreshes what the other falls
     * back to.
     */
    internal fun do15Days(
        activity: Activity?, weatherBean: LyWeatherBean?, areaCode: String?,
        realTemperature: String?, day15Callback: Days15Callback?
    ) {
        if (activity == null) return
        val d45WeatherX = weatherBean?.d45Weather
        if (d45WeatherX != null) {
            val bean: LyDays16Bean = LyDays16Bean()
            bean.days = d45WeatherX
            WeatherCacheStore.saveDays16(areaCode, bean)
            WeatherRequester.parseDays15(activity, bean, day15Callback)
        } else {
            val bean: LyDays16Bean? = WeatherCacheStore.getDays16(areaCode)
            if (bean == null) {
                return
            }
            WeatherRequester.parseDays15(activity, bean, day15Callback)
        }
    }

    internal fun do3DaysCompare(
        activity: Activity?,
        weatherBean: LyWeatherBean?,
        areaCode: String?
    ): TsDay3Compare? {
        if (activity == null) return null

        val day3Compare: TsDay3Compare? = weatherBean?.day3Compare
        // Same pattern as doAirQuality: a fresh value is cached as JSON and returned, otherwise
        // the cached JSON is parsed, with null on an empty cache or bad JSON. doCacheData passes a
        // null weatherBean to force the cache branch.
        if (day3Compare != null) {
            WeatherCacheStore.saveDay3Compare(areaCode, JsonUtils.toJson(day3Compare))
            return day3Compare
        } else {
            var str: String? = WeatherCacheStore.getDay3Compare(areaCode)
            if (!str.isNullOrEmpty()) {
                try {
                    return JsonUtils.fromJson(str, TsDay3Compare::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }

    internal fun do45Days(
        activity: Activity?, weatherBean: LyWeatherBean?, areaCode: String?,
        realTemperature: String?, day16Callback: Days16Callback?
    ) {
        if (activity == null) return

        // The start time is logged only in the cache branch, as the milliseconds that parse took.
        val time = System.currentTimeMillis()
        val d45WeatherX = weatherBean?.d45Weather
        // Same d45Weather source and 16-day cache as do15Days, parsed with parseDays45 for a
        // Days16Callback.
        if (d45WeatherX != null) {
            val bean: LyDays16Bean = LyDays16Bean()
            bean.days = d45WeatherX
            WeatherCacheStore.saveDays16(areaCode, bean)
            WeatherRequester.parseDays45(activity, bean, day16Callback)
        } else {
            val bean: LyDays16Bean? = WeatherCacheStore.getDays16(areaCode)
            if (bean == null) {
                return
            }
            WeatherRequester.parseDays45(activity, bean, day16Callback)
            Log.w(
                "###################",
                "################### d45Weather 4 耗时：" + (System.currentTimeMillis() - time)
            )
        }
    }

    /**
     * Saves the 45-day rain trend only when it is non-null, so a null leaves the existing cache
     * alone; do45DaysTemp below does the same for the temperature trend, which uses the same
     * D45RainTrend type.
     */
    internal fun do45DaysRain(
        areaCode: String?,
        rainTrend: D45RainTrend?
    ) {
        rainTrend?.let {
            WeatherCacheStore.save45DaysRain(areaCode, rainTrend)
        }
    }

    internal fun do45DaysTemp(
        areaCode: String?,
        tempTrend: D45RainTrend?
    ) {
        tempTrend?.let {
            WeatherCacheStore.save45DaysTemp(areaCode, tempTrend)
        }
    }

    /**
     * 解析实时天气数据
     */
    suspend fun requestRealTimeData(
        activity: Activity?,
        tsWeatherCityEntity: AttentionCityEntity?
    ) {
        if (tsWeatherCityEntity == null) return
        val entityAreaCode = tsWeatherCityEntity.getAreaCode()
        // The display name prefers the district and falls back to the city name; it is passed as
        // the district both to the request block and to the cache fallback.
        val fakeArea: String = if (!TextUtils.isEmpty(tsWeatherCityEntity.getDistrict())) {
            tsWeatherCityEntity.getDistrict()
        } else {
            tsWeatherCityEntity.getCityName()
        }
        try {
            SafeRunner.execute(
                RequestRealTimeDataBlock(
                    tsWeatherCityEntity,
                    this,
                    activity,
                    entityAreaCode,
                    fakeArea
                )
            )
        } catch (ex: Exception) {
            // Any exception out of SafeRunner.execute switches to the cached real-time data, which
            // doCacheRealTime posts if it exists.
            doCacheRealTime(activity, entityAreaCode, fakeArea)
        }
    }

    /**
     * This coordinate-based variant returns the parsed bean rather than posting it, and returns
     * null on every failure, because both RuntimeExceptions below are thrown inside the same try
     * and end in its catch.
     */
    suspend fun requestRealTimeData(
        activity: Activity?,
        lat: String?, lon: String?
    ): LyRealTimeWeatherBean? {
        try {
            val fakeArea = "fake"

            Logger.debug("tslog", "requestRealTimeData lat=$lat lon=$lon")
            val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
            //创建服务端口API
            val api: WeatherApi6 = retrofit.create(WeatherApi6::class.java)
            val addressKey = LbsCache.detailAddress
            // fetchWeather gets LbsCache.detailAddress, longitude before latitude, the value 1 and
            // KEYS_REALTIME; parseRealTimeData then reads only the realTime section of the result.
            val result = api.fetchWeather(addressKey, lon, lat, 1, LyWeatherModel.KEYS_REALTIME)
            if (result == null) return null
            val data: LyWeatherBean? = result.data
            if (data != null) {
                // Passing "fake" as the area code makes parseRealTimeData write both caches under
                // that key; the district is null, so the bean's cityName ends up null.
                val liveData: LyRealTimeWeatherBean? = parseRealTimeData(
                    activity,
                    data, fakeArea, null
                )
                if (liveData == null) {
                    throw RuntimeException("实时天气-解析数据异常")
                }
                return liveData
            } else {
                throw RuntimeException("实时天气-获取服务端数据异常")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    internal fun doCacheRealTime(
        activity: Activity?,
        areaCode: String?,
        district: String?
    ) {
        if (activity == null) return

        //请求接口失败时读取缓存
        val cacheRealTime: LyRealTimeWeatherBean? = RealTimeRequester.getCacheRealTime(activity, areaCode, district)
        if (cacheRealTime != null) {
            // postValue may be called from any thread; with no cached value nothing is posted, and
            // realtimeData keeps whatever it held.
            realtimeData?.postValue(cacheRealTime)
        }
    }

    /**
     * Cache-only counterpart of do15Days: with no activity or no cached 16-day bean, it returns
     * and the callback never fires.
     */
    internal fun doDays15Cache(
        activity: Activity?, areaCode: String?,
        day15Callback: Days15Callback?
    ) {
        if (activity == null) return

        val cacheDays15: LyDays16Bean? = WeatherCacheStore.getDays16(areaCode)
        if (cacheDays15 == null) return

        WeatherRequester.parseDays15(activity, cacheDays15, day15Callback)
    }

    /**
     * Cache-only counterpart of do45Days, reading the same 16-day cache as doDays15Cache.
     */
    internal fun doDays45Cache(
        activity: Activity?, areaCode: String?,
        day16Callback: Days16Callback?
    ) {
        if (activity == null) return

        val cacheDays16: LyDays16Bean? = WeatherCacheStore.getDays16(areaCode)
        if (cacheDays16 == null) return

        WeatherRequester.parseDays45(activity, cacheDays16, day16Callback)
    }

    internal fun doDay3Cache(
        activity: Activity?, areaCode: String?,
        day3Callback: Days3Callback?
    ) {
        if (activity == null) return

        // Unlike do3Days, there is no null check: the result of getDays3 goes straight to
        // parseDays3.
        WeatherRequester.parseDays3(activity, WeatherCacheStore.getDays3(areaCode), day3Callback)
    }

    fun requestData(
        activity: Activity?,
        cityEntity: AttentionCityEntity?
    ) {
        // The launch is in viewModelScope, so the whole sequence is cancelled when the ViewModel
        // is cleared; the minutely-rain step is called with carryArgs true.
        Logger.info("dkk", "请求天气数据: " + cityEntity?.getDistrict())
        Logger.debug("tslog", "weatherCity=$cityEntity")

        // One coroutine runs the requests in sequence. Minutely rain starts only after the
        // real-time request returns, the weather video after it, and weather data last.
        viewModelScope.launch {
            //实时
            requestRealTimeData(activity, cityEntity)

            //分钟雨
            requestWaterData(activity, cityEntity, true)

            //天气视频
            requestVideoData()

            //天气数据
            requestWeatherData(activity, cityEntity)
        }
    }

    fun requestRealData(
        activity: Activity?,
        cityEntity: AttentionCityEntity?
    ) {
        // Starts RequestRealDataBlock in viewModelScope on its default dispatcher and returns at
        // once.
        viewModelScope.launch(
            block = RequestRealDataBlock(
                cityEntity,
                this,
                activity
            )
        )
    }

    fun requestMinutelyRain(
        activity: Activity?,
        cityEntity: AttentionCityEntity?,
        bool: Boolean
    ) {
        // Runs only the minutely-rain request, passing bool through as carryArgs.
        viewModelScope.launch {
            requestWaterData(activity, cityEntity, bool)
        }
    }

    fun refreshDays45Cache(
        activity: Activity?,
        areaCode: String?
    ): LyDays45ItemBean? {
        if (activity == null) return null
        // The item is returned right away with its area code; its lists are set only if
        // parseDays45 calls ForecastCallback, and they stay null when there is no 16-day cache,
        // because doDays45Cache then returns early.
        val days15Item = LyDays45ItemBean()
        days15Item.areaCode = areaCode
        doDays45Cache(activity, areaCode, ForecastCallback(days15Item))

        return days15Item
    }

    /**
     * Assembles the home list in a fixed order and posts it once: home, two-day, contrast ads,
     * remind at position 2, 24-hour with its ads, remind at position 1, 15-day, then the
     * days16Bean-dependent cards, video, living and a final news or marker item. Null beans are
     * added as they are, since the list holds Any?.
     */
    internal fun commonAddItemNotify(
        homeBean: LyHomeItemBean?,
        hour24Bean: LyHome24HourBean?,
        days16Bean: LyDays45ItemBean?,
        days3Bean: LyHome2DayBean?,
        airQualityBean: LyHomeAirQualityBean?,
        days15Bean: LyHome15DayBean?,
        threeItemBean: LyDaysThreeItemBean?,
        livingItemBean: LyLivingItemBean?,
        chartHolderBean: LyWeatherChartHolderBean?,
        weatherVideoItemBean: LyHomeWeatherVideoItemBean?,
        surroundingBean: LyHomeSurroundingBean?,
        remidBean: LyHomeRemidBean?,
        isSuccess: Boolean,
        isCacheData: Boolean
    ) {
        System.currentTimeMillis()
        try {
            val lists: MutableList<Any?> = ArrayList()
            val newsBean = LyNewsItemBean()

            // Each ad item is built from a position name and a type constant; the insert and
            // replace items also carry two double-position names.
            val homeAdBean =
                TsCommItemADBean("ly_weather_home2", TsCommItemADBean.TYPE_AD_FIRST)
            val hour24InsertBean =
                TsCommItemADBean("ly_home_24H_insert_single", TsCommItemADBean.TYPE_YYW_FIRST)
            hour24InsertBean.adPositionDouble1 = "ly_home_24H_insert_double1"
            hour24InsertBean.adPositionDouble2 = "ly_home_24H_insert_double2"
            val hour24ReplaceBean =
                TsCommItemADBean("ly_home_24H_replace_single", TsCommItemADBean.TYPE_YYW_SECOND)
            hour24ReplaceBean.adPositionDouble1 = "ly_home_24H_replace_double1"
            hour24ReplaceBean.adPositionDouble2 = "ly_home_24H_replace_double2"

            val contrastInsertBean =
                TsCommItemADBean("ly_home_contrast_insert_single", TsCommItemADBean.TYPE_YYW_FIRST)
            contrastInsertBean.adPositionDouble1 = "ly_home_contrast_insert_double1"
            contrastInsertBean.adPositionDouble2 = "ly_home_contrast_insert_double2"
            val contrastReplaceBean =
                TsCommItemADBean(
                    "ly_home_contrast_replace_single",
                    TsCommItemADBean.TYPE_YYW_SECOND
                )
            contrastReplaceBean.adPositionDouble1 = "ly_home_contrast_replace_double1"
            contrastReplaceBean.adPositionDouble2 = "ly_home_contrast_replace_double2"

            val days45AdBean =
                TsCommItemADBean("ly_weather_45days", TsCommItemADBean.TYPE_AD_SECOND)
            val neardayAdBean =
                TsCommItemADBean("ly_weather_nearday", TsCommItemADBean.TYPE_AD_THIRD)
            val neardayInsertBean =
                TsCommItemADBean("ly_home_nearday_insert_single", TsCommItemADBean.TYPE_YYW_THIRD)
            neardayInsertBean.adPositionDouble1 = "ly_home_nearday_insert_double1"
            neardayInsertBean.adPositionDouble2 = "ly_home_nearday_insert_double2"
            val rainAdBean = TsCommItemADBean("ly_weather_rain1", TsCommItemADBean.TYPE_AD_FOURTH)
            val weatherVideoAdBean =
                TsCommItemADBean("ly_weather_weathervideo", TsCommItemADBean.TYPE_AD_FIFTH)
            val contrastAdBean =
                TsCommItemADBean("ly_weather_contrast_insert", TsCommItemADBean.TYPE_AD_SIX)
            val airAdBean =
                TsCommItemADBean("ly_weather_air_insert", TsCommItemADBean.TYPE_AD_SEVEN)
            val peripheryAdBean =
                TsCommItemADBean("ly_weather_periphery_insert", TsCommItemADBean.TYPE_AD_EIGHT)
            val listAdBean =
                TsCommItemADBean("ly_weather_list_insert", TsCommItemADBean.TYPE_AD_NINE)

            lists.add(homeBean)
            lists.add(days3Bean)
            lists.add(contrastInsertBean)
            // 替换位可用时使用替换位，否则使用普通广告位
            val contrastReplaceSingle =
                AdPositionManager.getInstance().isPositionOpen("ly_home_contrast_replace_single")
            val contrastReplaceDouble1 =
                AdPositionManager.getInstance().isPositionOpen("ly_home_contrast_replace_double1")
            val contrastReplaceDouble2 =
                AdPositionManager.getInstance().isPositionOpen("ly_home_contrast_replace_double2")
            // && binds tighter than ||, so the replace item is used when the single position is
            // open or both double positions are. For example, single closed, double1 open and
            // double2 closed gives the plain contrastAdBean.
            if (contrastReplaceSingle || contrastReplaceDouble1 && contrastReplaceDouble2) {
                lists.add(contrastReplaceBean)
            } else {
                lists.add(contrastAdBean)
            }

            // The remind card appears after the contrast ads when getRemindPosition() is 2 and
            // after the 24-hour ads when it is 1, only while RemindManager reports it enabled; any
            // other position leaves it out.
            if (ConfigHelper.getRemindPosition() == 2 && RemindManager.getInstance().isEnabled()) {
                lists.add(remidBean)
            }

            lists.add(hour24Bean) // 24小时
            lists.add(hour24InsertBean)
            val hour24ReplaceSingle =
                AdPositionManager.getInstance().isPositionOpen("ly_home_24H_replace_single")
            val hour24ReplaceDouble1 =
                AdPositionManager.getInstance().isPositionOpen("ly_home_24H_replace_double1")
            val hour24ReplaceDouble2 =
                AdPositionManager.getInstance().isPositionOpen("ly_home_24H_replace_double2")
            // Same rule as the contrast pair, choosing between hour24ReplaceBean and homeAdBean.
            if (hour24ReplaceSingle || hour24ReplaceDouble1 && hour24ReplaceDouble2) {
                lists.add(hour24ReplaceBean)
            } else {
                lists.add(homeAdBean)
            }
            if (ConfigHelper.getRemindPosition() == 1 && RemindManager.getInstance().isEnabled()) {
                lists.add(remidBean)
            }

            lists.add(days15Bean)

            // Everything from the near-day ads through the weather list needs a non-null
            // days16Bean; the cache path always passes one, so there this block depends only on
            // the config switches and chartHolderBean.
            if (days16Bean != null) {
                lists.add(neardayInsertBean)
                lists.add(neardayAdBean)

                if (ConfigHelper.isAohaqEnabled()) {
                    // 空气质量
                    lists.add(airQualityBean)
                }
                lists.add(airAdBean)
                lists.add(threeItemBean) // 三天
                // The chart and its rain ad come as a pair, and both are left out when
                // chartHolderBean is null, as in the cache path.
                if (chartHolderBean != null) {
                    lists.add(chartHolderBean) // 天气图表
                    lists.add(rainAdBean)
                }

                if (ConfigHelper.isAoh45dEnabled()) {
                    val days45Bean =
                        LyHomeDay45ItemBeanNew()
                    // Only day45List is copied into the new LyHomeDay45ItemBeanNew; the trend and
                    // temperature fields of days16Bean are not carried over.
                    days45Bean.day45List = days16Bean.day45List
                    lists.add(days45Bean)
                    lists.add(days45AdBean)
                }

                if (ConfigHelper.isSurroundingEnabled()) {
                    // 周边景点
                    lists.add(surroundingBean)
                    lists.add(peripheryAdBean)
                }

                if (ConfigHelper.isWeatherListEnabled()) {
                    lists.add(LyHomeWeatherListBean())
                    lists.add(listAdBean)
                }
            }

            // 天气视频
            if (ConfigHelper.isWeatherVideoEnabled() && weatherVideoItemBean != null) {
                lists.add(weatherVideoItemBean)
                lists.add(weatherVideoAdBean)
            }

            lists.add(livingItemBean) // 生活指数

            if (ConfigHelper.isNewsEnabled()) {
                lists.add(newsBean)
            } else {
                // The last entry is either the news card or CommonAddItemNotifyBean, never both.
                lists.add(CommonAddItemNotifyBean())
            }

            val responseBean = LyResponseData()
            responseBean.list = lists
            responseBean.isSuccess = isSuccess
            responseBean.isCacheData = isCacheData

            // postValue lets this run off the main thread, and observers receive the latest posted
            // list.
            responseData?.postValue(responseBean)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // On any exception while building, observers still get a response, with a null list,
            // isSuccess false and isCacheData true.
            var lives: List<Any>? = null
            val responseBean = LyResponseData()
            responseBean.list = lives
            responseBean.isSuccess = false
            responseBean.isCacheData = true
            responseData?.postValue(responseBean)
        }
    }


    // Builds the home page items from cached data and posts them on the main thread.
    suspend fun doCacheData(activity: Activity?, areaCode: String, cityName: String) {
        // With a null activity, observers receive null on responseData and no cache is read.
        if (activity == null) {
            responseData?.postValue(null)
            return
        }
        // The cached real-time bean gets the given cityName and is set on the main thread, since
        // setValue is main-thread only; the same bean feeds the home item and the 72-hour parse.
        var realTimeWeatherBean = WeatherCacheHelper.getCachedWeather(activity, areaCode, cityName)
        if (realTimeWeatherBean != null) {
            realTimeWeatherBean.cityName = cityName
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
        // The current minutelyData value, possibly null, is copied into the home and 24-hour beans
        // now; a later new value in minutelyData does not reach them.
        homeItemBean.waterEntity = minutelyData.value as TsWaterEntity?

        var hour24BeanCache = LyHome24HourBean()
        hour24BeanCache.waterEntity = minutelyData.value as TsWaterEntity?
        hour24BeanCache.warnList = ArrayList()

        // onHour72Loaded fills the 24-hour bean and onHour24Loaded fills the home bean; whatever
        // the parse delivers before commonAddItemNotify runs at the end is in the posted list.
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
        
        // One 16-day cache read feeds four beans: the two-day list goes to the home, three-day and
        // 24-hour beans, and the long list goes to the 45-day bean.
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

        // Each trend block has its own try, so a failure in one leaves those fields unset while
        // the rest of the list is still built.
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
                    // tempMax and tempMin are the trend's head and cool temperatures, stored as
                    // strings.
                    days45BeanAsync?.tempMax = day45TempTrend.getHeadTemp().toString()
                    days45BeanAsync?.tempMin = day45TempTrend.getCoolTemp().toString()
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
                    // rainInfo counts the trend's dayInfos entries, so 12 entries give 12; it is 0
                    // when dayInfos is null.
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
        // Living cards come from the area's cached JSON; adPosition names the ad slot attached to
        // the card.
        val livingJson = WeatherCacheStore.getLivingJson(areaCode)
        livingItemBean.livingList = WeatherRequester.getLivingList(activity, livingJson)
        livingItemBean.adPosition = "ly_weather_life_card"

        var remidBean = LyHomeRemidBean()
        var day3Bean = LyHome2DayBean()
        // A null weatherBean forces the cache branch of do3DaysCompare; the remind card shows
        // tomorrow's comparison and gets null data when nothing is cached.
        day3Bean.day3Compare = do3DaysCompare(activity, null, areaCode)
        remidBean.data = day3Bean.day3Compare?.tomorrow
        
        val day3Callback = object : Day3Listener {
            override fun onDay3Loaded(day3List: ArrayList<D45WeatherX>?) {
                day3Bean?.day3List = day3List
            }
        }
        // The Day3Listener receives whatever parseDays3 makes of the three-day cache, which
        // doDay3Cache passes on without a null check.
        doDay3Cache(activity, areaCode, day3Callback)

        var realAqiBean = LyHomeAirQualityBean()
        // As with the comparison, null forces doAirQuality onto its cached JSON.
        realAqiBean.realAqiBean = doAirQuality(activity, null, areaCode)
        
        var day15BeanData = LyHome15DayBean()
        // Only onDay15Loaded stores anything here; the two-day list was already taken from the
        // 16-day read above.
        doDays15Cache(activity, areaCode, object : Day15Listener {
            override fun onDay15Loaded(day15List: ArrayList<D45WeatherX>?, day15Bean: LyDays16Bean?) {
                day15BeanData.day15List = day15List
            }

            override fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, day2Bean: LyDays16Bean?) {
            }
        })

        // The 15-day temperature and rain trends are parsed from their cached JSON only when the
        // stored string is non-empty.
        val day15TempJson = WeatherCacheStore.getDay15TempJson(areaCode)
        if (!TextUtils.isEmpty(day15TempJson)) {
            day15BeanData.day15TempTrend = JsonUtils.fromJson(day15TempJson, D45RainTrend::class.java)
        }
        val day15RainJson = WeatherCacheStore.getDay15RainJson(areaCode)
        if (!TextUtils.isEmpty(day15RainJson)) {
            day15BeanData.day15RainTrend = JsonUtils.fromJson(day15RainJson, D45RainTrend::class.java)
        }
        val homeSurroundingBean = LyHomeSurroundingBean()
        // A null plugin instance leaves the list null; otherwise null entries are dropped.
        homeSurroundingBean.surroundingList = LySurroundingPlugin.instance?.getSurroundingList(areaCode)?.filterNotNull()

        // The list is assembled on the main dispatcher with no chart or video item, isSuccess
        // false and isCacheData true, so cached lists never include the chart, rain ad or video
        // pair.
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
