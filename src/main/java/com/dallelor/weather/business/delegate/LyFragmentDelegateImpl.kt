/*
 * Supplies the WeatherForecastService implementation found through ARouter at the given route
 * path. It maps the service's fragment queries to concrete fragment classes and reads cached
 * settings. Ad, refresh, cache and upgrade-dialog calls go to the SettingsManager singleton. It
 * keeps the home fragment handed to attachForecastFragment. Location, back, activity-result and
 * new-intent calls reach that fragment only after it is attached; before that they are silently
 * dropped.
 */
package com.dallelor.weather.business.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.jess.arms.base.BaseFragment
import com.dallelor.weather.business.airquality.mvp.ui.fragment.LyAirQualityFragment
import com.dallelor.weather.business.voice.mvp.ui.LyVoiceDetailFragment
import com.dallelor.weather.main.vpfragment.LyHomeFragment
import com.module.jdad.LyBwtManager
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import com.service.videoplayer.WeatherForecastService
import unnamed.CachedAppSettings
import unnamed.DialogShowListener
import unnamed.ForecastStateManager
import unnamed.SettingsManager
import unnamed.UpgradeCallback

@Route(path = "/weatherForcast/service")
class LyFragmentDelegateImpl : WeatherForecastService {

    /**
     * Set only by attachForecastFragment and never cleared here, so it keeps pointing at the last
     * attached home fragment.
     */
    var homeFragment: LyHomeFragment? = null

    override fun init(context: Context?) {
    }

    override fun getForecastFragmentClass(context: Context): Class<out Fragment> {
        return LyHomeFragment::class.java
    }

    override fun getWeatherDetailFragmentClass(context: Context): Class<out Fragment> {
        return LyAirQualityFragment::class.java
    }

    override fun getForecastDetailFragmentClass(context: Context): Class<out Fragment> {
        return LyVoiceDetailFragment::class.java
    }

    /**
     * A null cached address or any exception from the settings cache becomes an empty string, so
     * callers get "" rather than null despite the nullable return type.
     */
    override fun getForecastCityName(): String? {
        return try {
            CachedAppSettings.getInstance().getCachedDetailAddress() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same fallback as getForecastCityName: a missing district or a failure reading it yields "".
     */
    override fun getWeatherPageId(): String {
        return try {
            CachedAppSettings.getInstance().getCachedDistrict() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun clearForecastCache() {
        SettingsManager.getInstance().clearCache()
    }

    override fun openForecastPage(activity: Activity) {
        // Logs under the "kkkk" tag before showing the interaction ad for the given activity.
        Log.d("kkkk", BaseFragment.TAG + "->showInterActionAdDialog()")
        SettingsManager.getInstance().showInterActionAd(activity)
    }

    override fun refreshForecast() {
        SettingsManager.getInstance().refresh(4)
    }

    override fun startForecastService(context: Context?) {
        LyBwtManager.start(context)
    }

    override fun releaseForecast() {
        ForecastStateManager.getInstance().setReleased(true)
    }

    override fun setLocationCityInfo(cityInfo: OsLocationCityInfo?) {
        homeFragment?.receiveLocationEvent(cityInfo)
    }

    override fun updateLocationCity(cityInfo: OsLocationCityInfo?, source: String) {
        homeFragment?.receiveLocationEvent(cityInfo, source)
    }

    override fun attachForecastFragment(fragment: Fragment) {
        // Fragments of any other type are ignored and leave the previous reference in place.
        if (fragment is LyHomeFragment) {
            homeFragment = fragment
        }
    }

    override fun setBackClickListener(backClick: () -> Unit) {
        // Wraps backClick in a lambda so the home fragment can invoke it when the activity reports
        // a back press.
        homeFragment?.onBackDownFromActivity { backClick() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        homeFragment?.onResultFromActivity(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        // The new intent is applied first, then the video preload and default-city click run
        // against the fragment's updated state.
        homeFragment?.initIntent(intent)
        homeFragment?.preLoadVideo()
        homeFragment?.clickDefaultCity()
    }

    override fun showUpgradeDialog(yes: String, no: String, showInfoEntity: OsUpgradeShowInfoEntity, close: Boolean, showNewCallback: UpgradeCallback, onDialogShow: DialogShowListener?) {
        // A straight pass-through; every argument, including a null onDialogShow, goes to
        // SettingsManager unchanged.
        SettingsManager.getInstance().showUpgradeDialog(yes, no, showInfoEntity, close, showNewCallback, onDialogShow)
    }
}
