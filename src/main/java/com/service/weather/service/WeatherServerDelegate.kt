/*
 * Contract for the weather page's delegate, exposed as an ARouter IProvider. It supplies fragment
 * classes for the web, detail, ocean and JieQi pages. It loads, refreshes and clears weather data
 * and answers page-state queries such as visibility and touch or back interception. Location
 * permission and location weather results come back through callbacks rather than return values.
 * It also covers sharing, opening URLs, dialogs, warning pushes and caching real-time weather as a
 * string per area code.
 */
package com.service.weather.service

import android.app.Activity
import android.app.Dialog
import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.zalrilor.locationservice.bean.OsLocationCityInfo

import unnamed.DialogListener
import unnamed.FocusCallback
import unnamed.WeatherCityParamModel
import unnamed.RealTimeWeatherModel
import unnamed.LocationWeatherCallback
import unnamed.LocationPermissionCallback
import unnamed.WeatherStyleConfig

interface WeatherServerDelegate : IProvider {

    fun isWeatherPageVisible(): Boolean

    /**
     * The fragment may be null; the Boolean result goes back to the caller.
     */
    fun handleWeatherTouch(context: Context, fragment: Fragment?): Boolean

    /**
     * These return Class<Fragment> exactly, unlike WeatherForecastService's Class<out Fragment>.
     * Because Class is invariant, a subclass's class must be cast to this type.
     */
    fun getWebViewFragmentClass(context: Context): Class<Fragment>

    fun getWeatherDetailFragmentClass(context: Context): Class<Fragment>
    fun getOceanFragmentClass(context: Context): Class<Fragment>

    fun getJieQiFragmentClass(context: Context): Class<Fragment>
    /**
     * needWaterData is a flag passed to the loader; the outcome goes through the FocusCallback.
     */
    fun loadWeatherData(activity: Activity, needWaterData: Boolean, callback: FocusCallback)
    fun getCurrentCityName(): String
    fun getWeatherAreaCode(): String

    fun refreshWeatherData()
    fun clearWeatherCache()

    fun getWeatherPageProvider(): WeatherCityParamModel

    fun getWeatherStyleConfig(): WeatherStyleConfig

    fun attachWeatherFragment(fragment: Fragment?)
    fun shareWeatherInfo(
        context: Context,
        temperature: String,
        areaCode: String,
        cityName: String,
        date: String,
        sourcePage: String
    )


    fun openWebPage(url: String)
    fun openWeatherUrl(context: Context, url: String?)

    /**
     * The fragment may be null, as in handleWeatherTouch.
     */
    fun interceptBackPressed(context: Context, fragment: Fragment?):Boolean

    fun onWeatherPageStart()
    fun resetWeatherState()
    fun reportWeatherPageView(pageId: String)
    fun checkLocationPermission(activity: Activity, callback: LocationPermissionCallback)
    /**
     * locationCityInfo may be null; results come through the LocationWeatherCallback.
     */
    fun requestLocationWeather(activity: Activity,locationCityInfo: OsLocationCityInfo?,callback: LocationWeatherCallback)

    /**
     * The model is nullable, so callers must handle its absence.
     */
    fun getWeatherDataProvider(): RealTimeWeatherModel?

    fun createWeatherDialog(context: Context, fragment: Fragment?, callback: DialogListener, elementContent:String?):Dialog?

    fun showWarnWeatherPush(context: Context, currentItem: Int, warnWeatherPushEntities: Any, areaCode: String)

    /**
     * The real-time weather bean is passed as a String keyed by area code.
     */
    fun cacheRealTimeWeather(areaCode: String, realTimeWeatherBean: String)

    /** Opens the likes page (the like counter's click). */
    fun toDianZanPage(activity: Activity?)
}
