/*
 * Builds the data behind a voice weather broadcast page and prepares the spoken audio for it.
 * requestData fetches weather with a fixed key list. On success, parseData caches each part and
 * builds a today item and a 45-day item. On a failure, parseCacheData rebuilds the same items from
 * the cache stores. Both paths end in addItemNotify, which publishes the list through
 * responseData, and the two getters read items back from that list. assembleDayInfo and
 * assembleMonthInfo check storage permission, then download speech on GlobalScope, register it
 * with play plugins and post voiceDayPlay or voiceMonthPlay; checkPlayVoice shows the permission
 * dialog.
 */
package com.dallelor.weather.business.voice.vm

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.jalriria.ossservice.data.OsUrlEntity
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.business.oss.LyOssService
import com.dallelor.weather.business.voice.bean.LyResponseData
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity
import com.dallelor.weather.main.bean.LyDays16Bean
import com.dallelor.weather.main.bean.LyHours72Bean
import com.dallelor.weather.main.bean.LySpeechAudioEntity
import com.dallelor.weather.main.bean.LyWeatherBean
import com.dallelor.weather.main.bean.item.LyHours72ItemBean
import com.dallelor.weather.main.bean.item.LyVideo45DayItemBean
import com.dallelor.weather.main.bean.item.LyVideoTodayItemBean
import com.dallelor.weather.plugs.LyVoicePlayDayPlugin
import com.dallelor.weather.plugs.LyVoicePlayMonthPlugin
import com.service.dbcitys.entity.AttentionCityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AlertCacheStore
import unnamed.CachedAppSettings
import unnamed.CityDbHelper
import unnamed.Days16Callback
import unnamed.DialogManager
import unnamed.EventType
import unnamed.Hours72CacheStore
import unnamed.JsonUtils
import unnamed.LocationParams
import unnamed.Logger
import unnamed.PermissionDialogManager
import unnamed.RealTimeCacheStore
import unnamed.RealTimeRequester
import unnamed.RetrofitManager
import unnamed.SpeechWeatherManager
import unnamed.ToastUtils3
import unnamed.VoiceDownloadListener
import unnamed.VoiceSpeechBuilder
import unnamed.VoiceWeatherApi
import unnamed.WeatherCacheStore
import unnamed.WeatherHoursListener
import unnamed.WeatherRequester

/**
 * An AndroidViewModel, so it holds the Application rather than an Activity; the Activity is passed
 * into each call instead. LiveData written on the main thread uses value, and writes from download
 * callbacks use postValue.
 */
public class TsVoiceViewModel(application : Application) : AndroidViewModel(application) {
    /**
     * This comma-separated key list is sent as the first argument of getWeatherDataWithParams in
     * requestData. parseData then reads the d45Weather, seventyTwoHours, alertInfo, hourRainTrend
     * and 15-day trend fields of the returned bean.
     */
    val KEYS_OTHER = "d45_weather,h24_weather,alert,hour_rain_trend,d15_rain_trend,d15_temp_trend"
    /**
     * Set by addItemNotify, and set to null by requestData when the API returns no response at
     * all. A null value makes both item getters return null.
     */
    public var responseData: MutableLiveData<LyResponseData?> = MutableLiveData<LyResponseData?>()
    /**
     * Holds the area code of a city whose day broadcast is ready to play. It is written with
     * postValue because writes come from the IO download callback as well as the dialog callback.
     */
    public var voiceDayPlay: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Month counterpart of voiceDayPlay, posted by assembleMonthInfo and checkPlayVoice.
     */
    public var voiceMonthPlay: MutableLiveData<String?> = MutableLiveData<String?>()
    companion object {
        @JvmField
        val TYPE_DAY = 1
        @JvmField
        val TYPE_MONTH = 2
    }

    /**
     * Returns the first LyVideo45DayItemBean in the published list. In lists built by
     * addItemNotify there is at most one, placed last after the two ad items. Returns null when
     * nothing has been published or no 45-day item was added. checkPlayVoice uses it when month
     * audio has to be assembled.
     */
    public fun getMonthItemBean(): LyVideo45DayItemBean? {
        if (responseData.value == null) return null
        for (tsCommItemBean in responseData.value?.list ?: return null) {
            if (tsCommItemBean is LyVideo45DayItemBean) {
                return tsCommItemBean
            }
        }
        return null
    }

    /**
     * Returns the first LyVideoTodayItemBean in the published list, which addItemNotify puts at
     * index 0 when present. checkPlayVoice uses it to assemble day audio.
     */
    public fun getTodayItemBean(): LyVideoTodayItemBean? {
        if (responseData.value == null) return null
        for (tsCommItemBean in responseData.value?.list ?: return null) {
            if (tsCommItemBean is LyVideoTodayItemBean) {
                return tsCommItemBean
            }
        }
        return null
    }

    /**
     * Builds the page list in a fixed order: the today item if present, the single insert ad, the
     * free ad, then the 45-day item if present. For example, with both items null the list holds
     * just the two ad beans. It assigns responseData.value, so it must run on the main thread;
     * both parse paths switch to Dispatchers.Main before calling it.
     */
    private fun addItemNotify(todayItemBean: LyVideoTodayItemBean?, days45ItemBean: LyVideo45DayItemBean?, playType: Int, isCache: Boolean, source: String? = null) {
        val freeAdBean = TsCommItemADBean("ly_broadcast_today", TsCommItemADBean.TYPE_AD_FIRST)
        val singleBean = TsCommItemADBean("ly_broadcast_today_insert_single", TsCommItemADBean.TYPE_YYW_FIRST)
        // The single-slot ad bean also carries two double-slot positions.
        singleBean.adPositionDouble1 = "ly_broadcast_today_insert_double1"
        singleBean.adPositionDouble2 = "ly_broadcast_today_insert_double2"
        val list: MutableList<TsCommItemBean> = mutableListOf()
        val data =  LyResponseData()
        if (todayItemBean != null) {
            list.add(todayItemBean)
            // The alert list and its invalidate flag are copied to the top level of the response,
            // so they are only set when a today item exists.
            data.warnList = todayItemBean.warnList
            data.invalidate = todayItemBean.invalidate
        }
        list.add(singleBean)
        list.add(freeAdBean)
        if (days45ItemBean != null) {
            list.add(days45ItemBean)
        }
        data.list = list
        data.playType = playType
        data.source = source
        //判断是否为缓存
        data.isCacheData = isCache
        responseData.value = data
    }

    var toastTips: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted. When it is missing and autoPlay is
     * true, it opens the permission flow through checkPlayVoice and returns false. When it is
     * missing and autoPlay is false, it returns false without showing anything, so the caller just
     * stops.
     */
    private fun checkPermission(activity: FragmentActivity, autoPlay: Boolean,
                                areaCode: String, playType: Int): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        if (autoPlay && !hasPermission) {
            checkPlayVoice(activity, areaCode, playType)
            return false
        }
        return hasPermission
    }

    /**
     * 处理15天降雨趋势
     */
    private fun do15DaysRain(areaCode: String, rainTrend: D45RainTrend?) {
        // A null trend is skipped, so an earlier cached trend is kept. The JSON stored here is
        // what parseCacheData later reads back with getRainTrendCache.
        rainTrend?.also {
            WeatherCacheStore.saveRainTrend(areaCode, JsonUtils.toJson(rainTrend))
        }
    }

    /**
     * 处理15天气温趋势
     */
    private fun do15DaysTemp(areaCode: String, tempTrend: D45RainTrend?) {
        // Same as the rain trend: nothing is stored for null, and the JSON is read back in
        // parseCacheData.
        tempTrend?.also {
            WeatherCacheStore.saveTempTrend(areaCode, JsonUtils.toJson(tempTrend))
        }
    }

    /**
     * Returns at once when activity is null, so the callback never fires. Fresh d45Weather is
     * wrapped in a LyDays16Bean, cached, then passed to requestDays45 with false. Without fresh
     * data it falls back to the cached bean. With no cache either, the callback is never called
     * and the 45-day item keeps no list.
     */
    private fun do45Days(activity: Activity?, weatherBean: LyWeatherBean?, areaCode: String,
                         realTemperature: String, day16Callback: Days16Callback?) {
        activity ?: return
        val days =  weatherBean?.d45Weather
        if (days != null) {
            val bean =  LyDays16Bean()
            bean.days = days
            //存储45天数据
            WeatherCacheStore.saveDays45(areaCode, bean)
            WeatherRequester.requestDays45(activity, bean, day16Callback, false)
        } else {
            //获取45天的缓存
            val cacheData = WeatherCacheStore.getDays45Cache(areaCode) ?: return
           WeatherRequester.requestDays45(activity, cacheData, day16Callback,false)
        }
    }

    /**
     * Cache-only version used by parseCacheData; with no cached 45-day bean it returns without
     * calling the callback.
     */
    private fun do45DaysCache(activity: Activity?, areaCode: String, day16Callback: Days16Callback?) {
        val cacheData = WeatherCacheStore.getDays45Cache(areaCode) ?: return
        WeatherRequester.requestDays45Cache(activity, cacheData, day16Callback)
    }

    /**
     * 处理72小时数据
     */
    private fun do72Hours(activity: Activity, weatherBean: LyWeatherBean?,
                          realTimeBean: LyRealTimeWeatherBean?, areaCode: String, hour72Callback: WeatherHoursListener?) {
        // Prefers the fresh seventyTwoHours list and caches it before requesting. Otherwise it
        // passes whatever Hours72CacheStore holds for the area, including a null result, to
        // requestHours72.
        val seventyTwoHours = weatherBean?.seventyTwoHours
        if (seventyTwoHours != null) {
            val bean = LyHours72Bean()
            bean.hours = seventyTwoHours
            Hours72CacheStore.save72Hours(areaCode, bean)
            WeatherRequester.requestHours72(activity, realTimeBean, bean, hour72Callback)
        } else {
            val bean = Hours72CacheStore.getHour72Weather(areaCode + "")
            WeatherRequester.requestHours72(activity, realTimeBean, bean, hour72Callback)
        }
    }

    /**
     * Cache-only version of do72Hours used by parseCacheData.
     */
    private fun do72HoursCache(activity: Activity, areaCode: String, realTimeBean: LyRealTimeWeatherBean?, hour72Callback: WeatherHoursListener?) {
        val cache = Hours72CacheStore.getHour72Weather(areaCode + "")
        WeatherRequester.requestHours72(activity, realTimeBean, cache, hour72Callback)
    }

    /**
     * 处理预警信息
     */
    private fun doAlertWarning(weatherBean: LyWeatherBean?, areaCode: String): ArrayList<LyWarnWeatherPushEntity>? {
        // Returns null for a missing or empty alert list and skips the cache write in that case,
        // so an empty response never replaces stored alerts. A non-empty list is cached as JSON
        // and returned unchanged.
        val alertInfo =  weatherBean?.alertInfo ?: return null
        if (alertInfo.isEmpty()) return null
        AlertCacheStore.saveAlert(areaCode, JsonUtils.toJson(weatherBean.alertInfo))
        return weatherBean.alertInfo
    }

    /**
     * Describes the default cached city from CachedAppSettings, not the areaCode passed to the
     * assemble methods. isPosition is 1 for the positioned city and 0 otherwise.
     */
    private fun getAttentionCityEntity(): AttentionCityEntity {
        val attentionCityEntity = AttentionCityEntity()
        attentionCityEntity.areaCode = CachedAppSettings.getInstance().getCachedAreaCode()
        attentionCityEntity.parentAreaCode = CachedAppSettings.getInstance().getCachedParentAreaCode()
        attentionCityEntity.isPosition = if (CachedAppSettings.getInstance().isPositionCity()) 1 else 0
        return attentionCityEntity
    }

    /**
     * Runs on Dispatchers.IO in its own viewModelScope coroutine, so the try blocks in requestData
     * do not see exceptions thrown here. It fetches real-time weather and caches alerts, 72 hours,
     * 45 days and the trends. It then fills one today item and one 45-day item and publishes them
     * on the main thread.
     */
    private fun parseData(activity: Activity, data: LyWeatherBean, playType: Int, source: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val defaultCityAreaCode: String = CachedAppSettings.getInstance().getCachedAreaCode()
            val pair = CityDbHelper.getInstance().getAttentionCity(defaultCityAreaCode)
            // Uses the name stored with the attention city when the database has one, and
            // otherwise the cached city name.
            val defaultCityName = if (pair != null) pair.cityName else CachedAppSettings.getInstance().getCachedCityName()

            var realTemperature = ""
            val bean = LyVideoTodayItemBean()
            bean.areaCode = defaultCityAreaCode
            // When this returns null, the today item keeps no cityName or realTime and
            // realTemperature stays empty.
            val realTimeBean = RealTimeRequester.requestRealTime(activity, defaultCityAreaCode, defaultCityName)
            if (realTimeBean != null) {
                pair?.apply {
                    realTimeBean.isLoactionCity = this.isPositionCity
                }

                realTemperature = realTimeBean.temperature.toString() + ""
                //更新实时天气Cache
                RealTimeCacheStore.saveRealTime(defaultCityAreaCode, realTimeBean)

                bean.cityName = defaultCityName
                bean.realTime = realTimeBean
            }

            //预警
            val alertInfo =  data.alertInfo
            // When alertInfo is null, warnList and invalidate keep their defaults on the item.
            if (alertInfo != null) {
                //返回结果和缓存数据是否失效
                val cacheAlertData: String? = AlertCacheStore.getAlertJson(defaultCityAreaCode)
                //相同则无更新数据，无则有更新
                val invalidate = cacheAlertData == JsonUtils.toJson(data.alertInfo)
                bean.warnList = doAlertWarning(data, defaultCityAreaCode)
                bean.invalidate = invalidate
            }

            // The hourly rain trend goes straight onto the item; unlike the 15-day trends it is
            // not cached, so parseCacheData has none.
            bean.hourRainTrendBean = data.hourRainTrend

            // Created before do72Hours so the hour-24 callback has a non-null target to fill.
            bean.tsHours72ItemBean = LyHours72ItemBean()

            // bean and days45ItemBean are published after these calls. Fields set inside the callbacks
            // appear on the page only if the callbacks have run before addItemNotify is reached.
            do72Hours(activity, data, realTimeBean, defaultCityAreaCode, object : WeatherHoursListener {
                override fun onHour24Loaded(hour24Data: ArrayList<LyHours72Bean.HoursEntity>?) {
                    // Only the first 24 hours are kept on the page item.
                    bean.tsHours72ItemBean?.hour24Data = hour24Data
                }

                override fun onHour72Loaded(hour72Data: ArrayList<LyHours72Bean.HoursEntity>?) {
                }
            })


            // cityName is set before do45Days so the item is labelled even if no 45-day data
            // arrives.
            val days45ItemBean = LyVideo45DayItemBean()
            //初始化
            days45ItemBean.cityName = defaultCityName
            //do45Days
            do45Days(activity, data, defaultCityAreaCode, realTemperature, object : Days16Callback{
                override fun onDay16Loaded(day16List: ArrayList<D45WeatherX>?, days16Bean: LyDays16Bean?) {
                    // Despite the callback name, this list becomes the 45-day item's day list.
                    days45ItemBean.day45List = day16List
                }

                override fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, days16Bean: LyDays16Bean?) {
                    // The two-day list goes onto the today item, not onto the 45-day item.
                    bean.day2List = day2List
                }
            })


            // The trends are copied even when null, but are cached only when present.
            days45ItemBean.day15TempTrend = data.days15TempTrendInfo
            //15天气温趋势存Cache
            data.days15TempTrendInfo?.let {
                do15DaysTemp(defaultCityAreaCode, data.days15TempTrendInfo)
            }

            days45ItemBean.day15RainTrend = data.days15RainTrendInfo
            //15天降雨趋势
            data.days15RainTrendInfo?.let {
                do15DaysRain(defaultCityAreaCode, data.days15RainTrendInfo)
            }

            // addItemNotify writes LiveData.value, so the coroutine switches from IO to Main for
            // this last step.
            withContext(Dispatchers.Main) {
                addItemNotify(bean, days45ItemBean, playType, false, source)
            }
        }
    }

    /**
     * Runs in viewModelScope on the main dispatcher. A null response sets responseData to null and
     * does not fall back to the cache. A non-success status or null data throws, and the inner
     * catch routes it to parseCacheData. Failures of the Retrofit setup or the network call reach
     * the outer catch, which also calls parseCacheData.
     */
    public fun requestData(activity: Activity, playType: Int, source: String? = null) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val locationParams = LocationParams.getInstance().getLocationParams()
                    // A null retrofit instance throws here, and the outer catch turns that into
                    // the cache path.
                    val weatherApi = RetrofitManager.Companion.getInstance().retrofit!!.create(VoiceWeatherApi::class.java)
                    // The location parameters are passed as a nullable-keyed string map next to
                    // KEYS_OTHER.
                    val response = weatherApi.getWeatherDataWithParams(KEYS_OTHER, locationParams as Map<String?, String?>)
                    if (response == null) { responseData.value = null; return@coroutineScope; }
                    try {
                        if (!response.isSuccess()) {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                        val data: LyWeatherBean = response.getData() ?: throw RuntimeException("服务端返回数据异常")
                        parseData(activity, data, playType, source)
                    } catch (e : Exception) {
                        e.printStackTrace()
                        parseCacheData(activity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                parseCacheData(activity)
            }
        }
    }

    /**
     * Uses EventType.DEFAULT as the play type and no source.
     */
    public fun requestData(activity: Activity) {
        requestData(activity, EventType.DEFAULT)
    }

    /**
     * Called once storage permission is known to be granted, either from the assemble methods or
     * from the dialog.
     */
    interface  PermissionCallback {
        fun onGranted()
    }

    /**
     * Does nothing without a today item, and then the callback is not invoked. After the
     * permission gate, a user click during a running day download only shows a toast. Automatic
     * calls go on and start another download. The download runs on GlobalScope, so it is not
     * cancelled when the view model is cleared.
     */
    public fun assembleDayInfo(activity: FragmentActivity, todayBean: LyVideoTodayItemBean?, areaCode: String,
                               autoPlay: Boolean, userClick: Boolean = true, permissionCallback: PermissionCallback? = null) {
        todayBean ?: return
        val entity = getAttentionCityEntity()
        if (!checkPermission(activity, autoPlay, areaCode, TYPE_DAY)) return
        permissionCallback?.onGranted()
        Log.w("dkkk", "=====>>>>> 今明天气下载状态 ${LyOssService.isDaySpeechDownloading()}")
        if (userClick && LyOssService.isDaySpeechDownloading()) {
            ToastUtils3.getHolder().showLongTextWithGravity(LyMainApp.getContext().resources.getString(R.string.speech_file_downloading_hint), Gravity.CENTER)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            SpeechWeatherManager.instance.downloadVoice(entity, todayBean, object :
                VoiceDownloadListener {
                // A null list is ignored. The audio is registered under areaCode with both day
                // play plugins, and its entity is keyed with a "_day" suffix. voiceDayPlay is
                // posted only for autoPlay on the current cached city; for any other city the
                // audio is stored but not played.
                override fun onVoiceListReady(osUrlList: List<OsUrlEntity>?) {
                    Logger.instance.info("dkkk", "=====>>>> 语音List = $osUrlList")
                    osUrlList?.also {
                        val speechAudioEntity = LySpeechAudioEntity()
                        speechAudioEntity.areaCode = areaCode + "_day"
                        speechAudioEntity.mergeUrl = "随意填写，后面去掉检查逻辑"
                        speechAudioEntity.speechMergeList = osUrlList
                        LyVoicePlayDayPlugin.instance?.addAudio(areaCode, speechAudioEntity)
                        com.dallelor.main.modules.desktoptools.voice.LyVoicePlayDayPlugin.instance?.addVoice(areaCode, speechAudioEntity)
                        if (autoPlay && TextUtils.equals(CachedAppSettings.getInstance().getCachedAreaCode(), areaCode)) {
                            voiceDayPlay.postValue(areaCode)
                        }
                    }
                }

                // Shown only for user-initiated requests. The toast is posted to the main thread
                // because this callback can arrive on the IO coroutine.
                override fun onDownloadStart(title: String?) {
                    super.onDownloadStart(title)
                    if (userClick) {
                        LyMainApp.runOnMainThread {
                            ToastUtils3.getHolder().showLongTextWithGravity(LyMainApp.getContext().resources.getString(R.string.speech_file_downloading_hint), Gravity.CENTER)
                        }
                    }
                }

                override fun onMergeFiles(
                    mergeName: String?,
                    sources: List<String>,
                    audioUrlList: List<String>
                ) {
                }
            })
        }
    }


    /**
     * Same flow as assembleDayInfo, but built from the 45-day item through VoiceSpeechBuilder. It
     * registers with the month plugin only, under an entity keyed with a "_month" suffix, and
     * posts voiceMonthPlay.
     */
    public fun assembleMonthInfo(activity: FragmentActivity, monthBean: LyVideo45DayItemBean?,
                                 areaCode: String,  autoPlay: Boolean,
                                 userClick: Boolean = true, permissionCallback: PermissionCallback? = null) {
        monthBean ?: return
        val entity = getAttentionCityEntity()
        if (!checkPermission(activity, autoPlay, areaCode, TYPE_MONTH)) return
        permissionCallback?.onGranted()
        Log.w("dkkk", "=====>>>>> 15天气下载状态 ${LyOssService.isMonthSpeechDownloading()}")
        // The download-in-progress check here uses the month flag, independent of the day one.
        if (userClick && LyOssService.isMonthSpeechDownloading()) {
            ToastUtils3.getHolder().showLongTextWithGravity(LyMainApp.getContext().resources
                .getString(R.string.speech_file_downloading_hint), Gravity.CENTER)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            VoiceSpeechBuilder.INSTANCE.downloadVoiceBroadcast(entity, monthBean, object : VoiceDownloadListener {
                override fun onVoiceListReady(osUrlList: List<OsUrlEntity>?) {
                    super.onVoiceListReady(osUrlList)
                    osUrlList?.also {
                        val speechAudioEntity = LySpeechAudioEntity()
                        speechAudioEntity.areaCode = areaCode + "_month"
                        speechAudioEntity.mergeUrl = "随意填写，后面去掉检查逻辑"
                        speechAudioEntity.speechMergeList = osUrlList
                        LyVoicePlayMonthPlugin.instance?.addAudio(areaCode, speechAudioEntity)
                        if (autoPlay && TextUtils.equals(CachedAppSettings.getInstance().getCachedAreaCode(), areaCode)) {
                            voiceMonthPlay.postValue(areaCode)
                        }

                    }
                }

                override fun onDownloadStart(title: String?) {
                    super.onDownloadStart(title)
                    if (userClick) {
                        LyMainApp.runOnMainThread {
                            ToastUtils3.getHolder().showLongTextWithGravity(LyMainApp.getContext().resources.getString(R.string.speech_file_downloading_hint), Gravity.CENTER)
                        }
                    }
                }

                override fun onMergeFiles(
                    mergeName: String?,
                    sources: List<String>,
                    audioUrlList: List<String>
                ) {
                    super.onMergeFiles(mergeName, sources, audioUrlList)
                }
            })
        }
    }

    /**
     * Shows the permission dialog on the main thread. When permission is allowed, a city whose voice
     * is already cached just gets a new play request. Otherwise audio is assembled from the current
     * page item with autoPlay and userClick both true. If permission is still missing then,
     * checkPermission routes back here and shows the dialog again.
     */
    public fun checkPlayVoice(activity: FragmentActivity, areaCode: String, playType: Int, permissionCallback: PermissionCallback? = null) {
        // Launched on the main dispatcher because it shows a dialog. With an empty areaCode it
        // returns before any dialog appears.
        GlobalScope.launch(Dispatchers.Main) {
            if (activity == null || TextUtils.isEmpty(areaCode)) return@launch
            DialogManager.getInstance().showPermissionDialog(activity, object : PermissionDialogManager.PlayVoiceBaseCallback() {
                override fun onPermissionAllowed() {
                    permissionCallback?.onGranted()
                    if (TYPE_DAY == playType) {
                        // Plays cached audio without downloading again; the plugin instance is
                        // assumed to exist at this point.
                        if (LyVoicePlayDayPlugin.instance!!.hasCityVoice(areaCode)) {
                            voiceDayPlay.postValue(areaCode)
                        } else {
                            assembleDayInfo(activity, getTodayItemBean(), areaCode, true, true)
                        }

                    } else if (TYPE_MONTH == playType) {
                        if (LyVoicePlayMonthPlugin.instance!!.hasCityVoice(areaCode)) {
                            voiceMonthPlay.postValue(areaCode)
                        } else {
                            assembleMonthInfo(activity, getMonthItemBean(), areaCode, true, true)
                        }
                    }
                }
                override fun onDialogReset() {
                    // Clears the shared isDialogShowing flag on PermissionDialogManager when the
                    // dialog resets.
                    PermissionDialogManager.isDialogShowing = false
                }
            })
        }
    }

    /**
     * Rebuilds the page from cached data after a failed request. Real-time weather is still
     * requested; the 72-hour and 45-day data and the trends come from the stores. Alerts and the
     * hourly rain trend are not restored. The result is published as cache data with
     * EventType.DEFAULT and no source.
     */
    public fun parseCacheData(activity: Activity) {
        viewModelScope.launch {
            if (activity == null) return@launch
            val defaultCityAreaCode: String = CachedAppSettings.getInstance().getCachedAreaCode()
            val pair = CityDbHelper.getInstance().getAttentionCity(defaultCityAreaCode)
            val defaultCityName = if (pair != null) pair.cityName else CachedAppSettings.getInstance().getCachedCityName()
            val bean = LyVideoTodayItemBean()
            bean.areaCode = defaultCityAreaCode
            val realTimeBean = RealTimeRequester.requestRealTime(activity, defaultCityAreaCode, defaultCityName)
            if (realTimeBean != null) {
                pair?.also {
                    realTimeBean.isLoactionCity = it.isPositionCity
                }
                //更新实时天气Cache
                RealTimeCacheStore.saveRealTime(defaultCityAreaCode, realTimeBean)
                bean.cityName = defaultCityName
                bean.realTime = realTimeBean
            }

            bean.tsHours72ItemBean = LyHours72ItemBean()
            do72HoursCache(activity, defaultCityAreaCode, realTimeBean, object : WeatherHoursListener {
                override fun onHour24Loaded(hour24Data: ArrayList<LyHours72Bean.HoursEntity>?) {
                    bean.tsHours72ItemBean?.hour24Data = hour24Data
                }

                override fun onHour72Loaded(hour72Data: ArrayList<LyHours72Bean.HoursEntity>?) {

                }
            })
            val days45ItemBean = LyVideo45DayItemBean()
            //初始化
            days45ItemBean.cityName = defaultCityName
            //do45Days
            do45DaysCache(activity, defaultCityAreaCode, object : Days16Callback{
                override fun onDay16Loaded(day16List: ArrayList<D45WeatherX>?, days16Bean: LyDays16Bean?) {
                    days45ItemBean.day45List = day16List
                }

                override fun onDay2Loaded(day2List: ArrayList<D45WeatherX>?, days16Bean: LyDays16Bean?) {
                    bean.day2List = day2List
                }
            })

            val tempTrend = WeatherCacheStore.getTempTrendCache(defaultCityAreaCode)
            // An empty cached string leaves the trend unset instead of parsing it.
            if (!TextUtils.isEmpty(tempTrend)) {
                days45ItemBean.day15TempTrend = JsonUtils.fromJsonType(tempTrend, D45RainTrend::class.java)
            }

            val rainTrend = WeatherCacheStore.getRainTrendCache(defaultCityAreaCode)
            if (!TextUtils.isEmpty(rainTrend)) {
                days45ItemBean.day15RainTrend = JsonUtils.fromJsonType(rainTrend, D45RainTrend::class.java)
            }
            withContext(Dispatchers.Main) {
                addItemNotify(bean, days45ItemBean, EventType.DEFAULT, true)
            }
        }
    }

    /**
     * Written only through setVoicePlayStatus with value, so updates must come from the main
     * thread.
     */
    var dayPlay: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    var monthPlay: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    /**
     * Routes the play state to dayPlay or monthPlay by type. Any other type, for example 3,
     * changes neither.
     */
    public fun setVoicePlayStatus(type: Int, isPlay: Boolean) {
        if (TYPE_DAY == type)  {
            dayPlay.value = isPlay
        } else if (TYPE_MONTH == type) {
            monthPlay.value = isPlay
        }
    }
}
