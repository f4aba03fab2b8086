/*
 * Implements the weather service delegate for this module and is registered with ARouter under the
 * weatherServer path, so other modules can look it up there. It passes calls on to this module's
 * models, dialogs, navigators and fragment classes. It also keeps some state of its own: an
 * attached fragment, a reused city parameter model, an in-memory map of real-time weather by area
 * code, and a lazily built location-city model. Calling init registers the instance with EventBus,
 * and from then on city-change events rewrite that location-city model. Both weather requests pick
 * a city the same way: the location cache first, then the cached app settings.
 */
package com.dallelor.weather.business.delegate

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.event.TsLocationCityChangeEvent
import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.dallelor.weather.business.alertDetail.mvp.ui.activity.LyAlertWarnDetailActivity
import com.dallelor.weather.business.weatherdetail.mvp.ui.activity.LyWeather15DetailFragment
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity
import com.dallelor.weather.helper.ad.LyHomeHuafeiHelper
import com.dallelor.weather.main.fragment.mvvm.vm.LyRealtimeModel
import com.dallelor.weather.main.fragment.mvvm.vm.LyWeatherFocusModel
import com.dallelor.weather.main.fragment.mvvm.vm.LyWeatherLbsModel
import com.dallelor.weather.plugs.LyMainPlugin
import com.dallelor.weather.webview.fragment.LyJieQiFragment
import com.dallelor.weather.webview.fragment.LyOceanFragment
import com.dallelor.weather.webview.fragment.LyWebViewFragment
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.weather.service.WeatherServerDelegate

import java.util.ArrayList
import java.util.HashMap

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import unnamed.AppContextHolder3
import unnamed.AreaCodeCallback
import unnamed.CachedAppSettings
import unnamed.CityDbHelper
import unnamed.DayDetailNavigator
import com.comm.common_sdk.base.http.HostUrls
import com.service.dianzan.DianZanService
import unnamed.ServiceLocator
import unnamed.DialogListener
import unnamed.DialogManager
import unnamed.FocusCallback
import unnamed.LbsCache
import unnamed.RealTimeCacheStore
import unnamed.RealTimeCallback
import unnamed.RealTimeWeatherModel
import unnamed.SettingsManager
import unnamed.WeatherCacheManager
import unnamed.WeatherCityParamModel
import unnamed.WeatherLocationCityModel
import unnamed.WeatherRequester

/**
 * ARouter keeps this path so callers can get the delegate without a compile-time reference to the
 * class.
 */
@Route(path = "/weatherServer/weather")
class LyWeatherDelegateImpl : WeatherServerDelegate {

    /**
     * On a miss, falls back to the stored record for cachedAreaCode and memoizes the result under
     * the requested areaCode. A null conversion is not stored, so the next call tries the store
     * again.
     */
    fun getRealTimeWeather(areaCode: String): LyRealTimeWeatherBean? {
        var weatherBean: LyRealTimeWeatherBean? = weatherCache[areaCode]
        if (weatherBean == null) {
            val bean = RealTimeCacheStore.getCache(CachedAppSettings.getInstance().getCachedAreaCode())
            // The conversion takes the context from AppContextHolder3, and the result is checked
            // for null before it is stored.
            weatherBean = WeatherRequester.convertRealTimeWeather(AppContextHolder3.getContext(), bean)
            weatherBean?.let {
                weatherCache[areaCode] = it
            }
        }
        return weatherBean
    }

    /**
     * Set by attachWeatherFragment and read by refreshWeatherData, which casts it to
     * LyWeather15DetailFragment.
     */
    var fragment: Fragment? = null
    /**
     * Built and then kept by getWeatherPageProvider; nothing else in the class assigns it.
     */
    var cityLocation: WeatherCityParamModel? = null

    /**
     * In-memory real-time weather keyed by area code, filled by cacheRealTimeWeather and by the
     * fallback in getRealTimeWeather; clearWeatherCache clears WeatherCacheManager, not this map.
     */
    var weatherCache: HashMap<String, LyRealTimeWeatherBean> = HashMap()

    override fun createWeatherDialog(context: Context, fragment: Fragment?, callback: DialogListener, elementContent: String?): Dialog? {
        return DialogManager.getInstance().showDialog(context, fragment, "refuse", callback, elementContent)
    }

    override fun requestLocationWeather(
        activity: Activity,
        locationCityInfo: OsLocationCityInfo?,
        callback: AreaCodeCallback
    ) {
        // A new LyWeatherLbsModel is built on the application rather than the activity for each
        // call, and the area code comes back only through the callback.
        LyWeatherLbsModel(activity.application).also {
            it.requestAreaCode(activity, locationCityInfo, callback)
        }
    }

    /**
     * 将返回事件转发给15日详情页
     */
    override fun refreshWeatherData() {
        // Does nothing when no fragment is attached; otherwise it finishes the activity that hosts
        // the attached fragment.
        var fragmentTab = fragment
        if (fragmentTab != null) {
            (fragmentTab as LyWeather15DetailFragment).activity?.finish()
        }
    }

    /**
     * 请求实时天气数据
     *
     * @param activity
     */
    override fun checkLocationPermission(activity: Activity, callback: RealTimeCallback) {
        // The location cache counts as usable when any one of areaCode, lat or lon is set. Only
        // when all three are empty do the cached settings fill in the city. For example, lat set
        // with an empty areaCode still takes the location branch.
        var cityCode: String? = null
        var cityName: String? = null
        var detailAddress: String? = null
        var isFirst = false
        var lbsCache = LbsCache.getInstance()
        if (TextUtils.isEmpty(lbsCache.areaCode)
            && TextUtils.isEmpty(lbsCache.lat)
            && TextUtils.isEmpty(lbsCache.lon)
        ) {
            val cachedAppSettings = CachedAppSettings.getInstance()
            if (!TextUtils.isEmpty(cachedAppSettings.getCachedAreaCode())) {
                cityCode = cachedAppSettings.getCachedAreaCode()
                cityName = cachedAppSettings.getCachedCityName()
                detailAddress = cachedAppSettings.getCachedDetailAddress()
            }
        } else {
            // Marks a city that came from the location cache; it becomes isPosition 1 on the
            // entity sent with the request.
            isFirst = true
            cityCode = lbsCache.areaCode
            cityName = lbsCache.fullAddress
            detailAddress = lbsCache.detailAddress
        }
        // Fails only when there is no code and the location cache was not used. A location fix
        // with an empty area code still sends a request.
        if (TextUtils.isEmpty(cityCode) && !isFirst) {
            callback.onFailed()
        } else {
            LyRealtimeModel(activity.application).also {
                var oldCityEntity = AttentionCityEntity().apply {
                    this.cityName = cityName
                    this.detailAddress = detailAddress
                    this.areaCode = cityCode
                    this.isPosition = if (isFirst) 1 else 0
                }
                it.requestRealData(activity, oldCityEntity, callback)
            }
        }
    }

    override fun init(context: Context?) {
        // The @Subscriber method below gets events only after this registration, so init must run
        // before any city change can reach the model.
        EventBus.getDefault().register(this)
    }

    /**
     * EventBus calls this for each TsLocationCityChangeEvent. The first access to
     * weatherLocationCityModel builds it from the database, and then the event's code and name
     * overwrite those values.
     */
    @Subscriber
    private fun getCityInfoChanged(locationCityChangeEvent: TsLocationCityChangeEvent) {
        weatherLocationCityModel.setAreaCode(locationCityChangeEvent.areaCode)
        weatherLocationCityModel.setCityName(locationCityChangeEvent.cityName)
    }

    override fun openWebPage(url: String) {
        DayDetailNavigator.startWebPage(url)
    }

    override fun clearWeatherCache() {
        WeatherCacheManager.getInstance().clear()
    }

    override fun openWeatherUrl(context: Context, url: String?) {
        DayDetailNavigator.startWebActivity(context, url)
    }

    /** The likes page of the goods host, with the like count reached so far as its progress. */
    override fun toDianZanPage(activity: Activity?) {
        // The count is 0 when the service or its likeBean is absent and is appended to the goods
        // transfer URL as text; a count of 12 adds "12".
        val current = ServiceLocator.getInstance().getService(DianZanService::class.java)?.likeBean?.current ?: 0
        DayDetailNavigator.startWebActivity(activity, HostUrls.getGoodsTransferUrl() + current)
    }


    override fun interceptBackPressed(context: Context, fragment: Fragment?): Boolean {
        val dialogManager = DialogManager.getInstance()
        return dialogManager.interceptBackPressed(context, fragment)
    }

    override fun shareWeatherInfo(context: Context, temperature: String, areaCode: String, cityName: String, date: String, sourcePage: String) {
        // Opens the day detail page for the given area, city and date.
        DayDetailNavigator.startDayDetail(context, areaCode, cityName, date)
    }

    override fun onWeatherPageStart() {
        // Sets the static flag that isWeatherPageVisible reads, so the visibility state is shared
        // by every delegate instance.
        LyHomeHuafeiHelper.isShowing = true
    }

    override fun handleWeatherTouch(context: Context, fragment: Fragment?): Boolean {
        val dialogManager = DialogManager.getInstance()
        return dialogManager.handleTouch(context, fragment)
    }

    override fun isWeatherPageVisible(): Boolean {
        return LyHomeHuafeiHelper.isShowing
    }

    override fun reportWeatherPageView(pageId: String) {
        // Stores the page id in the static LyMainPlugin.channel.
        LyMainPlugin.channel = pageId
    }

    override fun getWeatherAreaCode(): String {
        // Returns LyMainPlugin.serviceText as it is.
        return LyMainPlugin.serviceText
    }

    override fun getWeatherStyleConfig(): WeatherLocationCityModel {
        // Returns the lazy model, which builds it on first use.
        return weatherLocationCityModel
    }

    override fun getWeatherPageProvider(): WeatherCityParamModel {
        // Rebuilt when there is no area code or it no longer matches cachedAreaCode. Otherwise the
        // same instance is kept and only its name and coordinates are refreshed.
        if (TextUtils.isEmpty(cityLocation?.areaCode) ||
            !TextUtils.equals(cityLocation?.areaCode, CachedAppSettings.getInstance().getCachedAreaCode())) {
            val appSettings = CachedAppSettings.getInstance()
            val bmLbsCache = LbsCache.getInstance()
            // Latitude and longitude come from the location cache, while the code, name and
            // position flag come from the cached settings.
            cityLocation = WeatherCityParamModel(appSettings.getCachedAreaCode(),
                appSettings.getCachedCityName(),
                bmLbsCache.lon,
                bmLbsCache.lat,
                appSettings.isPositionCity()
            )
        } else {
            LbsCache.getInstance().also {
                cityLocation?.cityName = CachedAppSettings.getInstance().getCachedCityName()
                cityLocation?.latitude = it.lat
                cityLocation?.longitude = it.lon
            }
        }
        // The assertion holds: the first branch assigns cityLocation, and the else branch runs
        // only when cityLocation?.areaCode is non-empty, which means cityLocation is not null.
        return cityLocation!!
    }

    override fun getWeatherDataProvider(): RealTimeWeatherModel? {
        var realTimeWeatherModel: RealTimeWeatherModel? = null
        // Because this key is the cached area code, the fallback and the memoized entry in
        // getRealTimeWeather use the same code here. The method returns null when no bean exists.
        val weatherBean = getRealTimeWeather(CachedAppSettings.getInstance().getCachedAreaCode())
        if (weatherBean != null) {
            // Sunset and sunrise are parsed as Long text; a null or non-numeric value such as
            // "abc" becomes 0L.
            realTimeWeatherModel = RealTimeWeatherModel(
                weatherBean.windDirectionDesc,
                weatherBean.windSpeed.toInt(),
                weatherBean.pressure.toFloat(),
                weatherBean.humidity.toFloat(),
                weatherBean.aqiDesc,
                weatherBean.skycon,
                weatherBean.temperature,
                weatherBean.isNight,
                weatherBean.sunset?.toLongOrNull() ?: 0L,
                weatherBean.sunrise?.toLongOrNull() ?: 0L,
                weatherBean.airQualityValue.toInt(),
                weatherBean.windTarget,
                weatherBean.humidityTarget,
                weatherBean.pressureTarget,
                weatherBean.publishTime
            )
        }
        return realTimeWeatherModel
    }

    override fun resetWeatherState() {
        if (SettingsManager.getInstance().isNeedRefresh()) {
            // The flag is cleared before refresh runs, so each time the flag is set it causes one
            // refresh.
            SettingsManager.getInstance().setNeedRefresh(false)
            SettingsManager.getInstance().refresh()
        }
    }

    override fun attachWeatherFragment(fragment: Fragment?) {
        // Passing null detaches the fragment, and refreshWeatherData then does nothing.
        this.fragment = fragment
    }



    override fun loadWeatherData(activity: Activity, needWaterData: Boolean, callback: FocusCallback) {
        var cityCode: String? = null
        var cityName: String? = null
        var detailAddress: String? = null
        var isFirst = false

        // Picks the city the same way checkLocationPermission does; inside the nested also block,
        // it refers to CachedAppSettings, not LbsCache.
        LbsCache.getInstance().also {
            if (TextUtils.isEmpty(it.areaCode)
                && TextUtils.isEmpty(it.lat)
                && TextUtils.isEmpty(it.lon)) {
                CachedAppSettings.getInstance().also {
                    if (!TextUtils.isEmpty(it.getCachedAreaCode())) {
                        cityCode = it.getCachedAreaCode()
                        cityName = it.getCachedCityName()
                        detailAddress = it.getCachedDetailAddress()
                    }
                }
            } else {
                cityCode = it.areaCode
                cityName = it.fullAddress
                detailAddress = it.detailAddress
                isFirst = true
            }
        }

        if (TextUtils.isEmpty(cityCode) && !isFirst) {
            callback.onFailed()
        } else {
            // The request goes to LyWeatherFocusModel.requestHourFocus, with true as a fixed third
            // argument.
            LyWeatherFocusModel(activity.application).also {
                val oldCityEntity = AttentionCityEntity().apply {
                    this.cityName = cityName
                    this.detailAddress = detailAddress
                    this.areaCode = cityCode
                    this.isPosition = if (isFirst) 1 else 0
                }
                it.requestHourFocus(activity, oldCityEntity, true, callback)
            }
        }
    }

    /**
     * Returns a class for the caller to instantiate; the unchecked cast changes only the static
     * type to Class<Fragment>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getWeatherDetailFragmentClass(context: Context): Class<Fragment> {
        return LyWeather15DetailFragment::class.java as Class<Fragment>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getOceanFragmentClass(context: Context): Class<Fragment> {
        return LyOceanFragment::class.java as Class<Fragment>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getJieQiFragmentClass(context: Context): Class<Fragment> {
        return LyJieQiFragment::class.java as Class<Fragment>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getWebViewFragmentClass(context: Context): Class<Fragment> {
        return LyWebViewFragment::class.java as Class<Fragment>
    }

    override fun getCurrentCityName(): String {
        var cityName = ""
        // Reads the store directly rather than weatherCache, and returns the converted bean's
        // temperature as text, or "" when the conversion gives null.
        val bean = RealTimeCacheStore.getCache(CachedAppSettings.getInstance().getCachedAreaCode())
        WeatherRequester.convertRealTimeWeather(AppContextHolder3.getContext(), bean)?.let {
            cityName = it.temperature.toString()
        }
        return cityName
    }

    override fun cacheRealTimeWeather(areaCode: String, realTimeWeatherBean: String) {
        // An empty string is ignored, and a parse that returns null leaves any existing entry for
        // areaCode in place.
        if (realTimeWeatherBean.isNotEmpty()) {
            WeatherRequester.parseRealTimeWeather(AppContextHolder3.getContext(), realTimeWeatherBean)?.let {
                weatherCache[areaCode] = it
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun showWarnWeatherPush(context: Context, currentItem: Int, warnWeatherPushEntities: Any, areaCode: String) {
        // 将通用预警实体转换为本模块的预警实体
        val list = (warnWeatherPushEntities as ArrayList<TsWarnWeatherPushEntity>).map { entity ->
            LyWarnWeatherPushEntity().apply {
                this.areaCode = entity.areaCode
                this.countyName = entity.countyName
                this.title = entity.title
                this.subtitle = entity.subtitle
                this.subDesc = entity.subDesc
                this.description = entity.description
                this.type = entity.type
                this.status = entity.status
                this.level = entity.level
                this.iconUrl = entity.iconUrl
                this.publishDate = entity.publishDate
                this.source = entity.source
                this.id = entity.id
                this.overdue = entity.overdue
                this.blueSliceUrl = entity.blueSliceUrl
                this.yellowSliceUrl = entity.yellowSliceUrl
                this.orangeSliceUrl = entity.orangeSliceUrl
                this.redSliceUrl = entity.redSliceUrl
            }
        }
        // The mapped list is copied into an ArrayList before it is given to the detail activity.
        LyAlertWarnDetailActivity.launch(
            context, currentItem,
            ArrayList(list), areaCode
        )
    }

    /**
     * Built on first access from the located city, then the default city, and falls back to an
     * empty code and name when neither exists. After that, only city-change events update it.
     */
    val weatherLocationCityModel: WeatherLocationCityModel by lazy {
        var code = ""
        var name = ""
        var oldCityEntity: AttentionCityEntity? =
            CityDbHelper.getInstance().getLocationCity()
        if (oldCityEntity == null) {
            oldCityEntity = CityDbHelper.getInstance().getDefaultCity()
        }
        if (oldCityEntity != null) {
            code = oldCityEntity.areaCode
            name = oldCityEntity.cityName
        }
        WeatherLocationCityModel(code, name)
    }
}
