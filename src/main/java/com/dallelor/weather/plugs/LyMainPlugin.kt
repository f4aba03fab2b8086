/*
 * Forwards app-level calls to a WeatherMainService that ServiceLocator looks up on first use and
 * keeps. Each method goes through a safe call, so without the service they return null, false or
 * an empty string, or do nothing; checkUpgrade throws instead. navigateToMain does not use the
 * service and routes to "/main/MainActivity" directly. The channel property writes through
 * saveCurrentPageId and reads back through getCurrentPageId.
 */
package com.dallelor.weather.plugs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.comm.common_res.entity.D45WeatherX
import com.dallelor.main.app.LyMainApp
import com.service.main.WeatherMainService
import unnamed.JsonUtils
import unnamed.ServiceLocator
import unnamed.UpgradeCallback

object LyMainPlugin {
    /**
     * Kotlin's lazy keeps whatever the first lookup returns, null included, so a service missing
     * at first access stays missing for the life of this object.
     */
    private val mainServiceLazy = lazy { ServiceLocator.getInstance().getService(WeatherMainService::class.java) }

    @Throws(Exception::class)
    fun checkUpgrade(activity: FragmentActivity, isUserManualCheck: Boolean, callback: UpgradeCallback) {
        // Callers must handle the thrown Exception when no service was found; otherwise the
        // callback is passed on to requestLocation.
        if (getMainService() == null) {
            throw Exception("not init Upgrade Exception")
        }
        getMainService()?.requestLocation(activity, isUserManualCheck, callback)
    }

    fun initApp(application: Application) {
        getMainService()?.setupSdk(application)
    }

    fun isEnabled(): Boolean {
        return getMainService()?.isPolicyAccepted() ?: false
    }

    val serviceText: String
        get() = getMainService()?.getCurrentPageId() ?: ""

    fun createIntent(context: Context): Intent? {
        return getMainService()?.getMainIntent(context)
    }

    fun getDrawerLayout(): DrawerLayout? {
        return getMainService()?.getDrawerLayout()
    }

    fun getMainService(): WeatherMainService? {
        return mainServiceLazy.value
    }

    fun getOaid(): String {
        return getMainService()?.getOaid() ?: ""
    }

    fun refreshMain() {
        getMainService()?.clearWeatherCache()
    }

    fun isPrivacyAgreed(): Boolean {
        return getMainService()?.isSplashShown() ?: false
    }

    fun setDisplayed(isShow: Boolean) {
        getMainService()?.setBannerVisible(isShow)
    }

    fun pushWeatherData(areaCode: String, d45WeatherX: D45WeatherX) {
        // Serialization runs before the service check, so it happens even when no service is
        // found.
        val json = JsonUtils.toJsonString(d45WeatherX)
        getMainService()?.cacheWeatherData(areaCode, json)
    }

    fun initWithContext(context: Context) {
        getMainService()?.showWelcome(context)
    }

    fun clearCache() {
        getMainService()?.onAppStart()
    }

    fun startMainService(context: Context) {
        getMainService()?.preloadData(context)
    }

    fun onPause() {
        getMainService()?.refreshMain()
    }

    fun onRestart() {
        getMainService()?.showPrivacyDialog()
    }

    /** Written through the service and read back as serviceText. */
    var channel: String
        get() = serviceText
        set(value) {
            getMainService()?.saveCurrentPageId(value)
        }

    @JvmOverloads
    fun navigateToMain(flag: Int = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, params: Bundle = Bundle()) {
        // @JvmOverloads gives Java callers versions with zero, one or two arguments. The defaults
        // are FLAG_ACTIVITY_BROUGHT_TO_FRONT and an empty Bundle, and the context comes from
        // LyMainApp, not from the caller.
        ServiceLocator.getInstance().build("/main/MainActivity").addFlags(flag).with(params).navigation(LyMainApp.getContext())
    }
}
