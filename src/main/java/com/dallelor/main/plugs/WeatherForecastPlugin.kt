/*
 * Forwards forecast, upgrade-dialog and user-listener calls from the host app to a
 * WeatherForecastService and a UserService, both fetched from ServiceLocator. The object is a
 * process-wide singleton, and each service is resolved on first access and then reused. When a
 * lookup returns null, every method that needs that service does nothing, and the getters return
 * null.
 */
package com.dallelor.main.plugs

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import com.service.user.UserService
import com.service.videoplayer.WeatherForecastService
import unnamed.DialogShowListener
import unnamed.LoginCallback2
import unnamed.CheckTokenCallback
import unnamed.ServiceLocator
import unnamed.UpgradeCallback

object WeatherForecastPlugin {
    /** Java callers reach the object through this field. */
    @JvmField
    val instance: WeatherForecastPlugin = this

    /**
     * Kotlin's default lazy resolves this once under a lock; a null result stays cached, so a
     * service registered afterwards is not seen.
     */
    private val weatherForecastServiceLazy = lazy {
        ServiceLocator.getInstance().getService(WeatherForecastService::class.java)
    }
    private val userServiceLazy = lazy {
        ServiceLocator.getInstance().getService(UserService::class.java)
    }

    private val weatherForecastService: WeatherForecastService?
        get() = weatherForecastServiceLazy.value
    private val userService: UserService?
        get() = userServiceLazy.value


    fun openForecast(activity: Activity) {
        weatherForecastService?.openForecastPage(activity)
    }

    fun dispose() {
        // Calls the service's refreshForecast; releaseForecast below is the wrapper that reaches
        // the service's releaseForecast.
        weatherForecastService?.refreshForecast()
    }

    fun bindFragment(fragment: Fragment) {
        weatherForecastService?.attachForecastFragment(fragment)
    }

    fun refreshForecast() {
        // Maps to clearForecastCache on the service.
        weatherForecastService?.clearForecastCache()
    }

    /**
     * 获取基础设置Fragment
     */
    fun getSettingsFragmentClass(context: Context): Class<out Fragment>? {
        // The result comes from getForecastDetailFragmentClass on the service.
        return weatherForecastService?.getForecastDetailFragmentClass(context)
    }

    /**
     * 获取详情Fragment
     */
    fun getDetailFragmentClass(context: Context): Class<out Fragment>? {
        // The result comes from the service's getForecastFragmentClass.
        return weatherForecastService?.getForecastFragmentClass(context)
    }

    /**
     * 获取天气预报Fragment
     */
    fun getForecastFragmentClass(context: Context): Class<out Fragment>? {
        // The result comes from getWeatherDetailFragmentClass on the service.
        return weatherForecastService?.getWeatherDetailFragmentClass(context)
    }

    /**
     * 获取天气预报名称
     */
    fun getDefaultCityName(): String? {
        return weatherForecastService?.getForecastCityName()
    }

    /**
     * 获取天气预报ID
     */
    fun getSelectedCityCode(): String? {
        // The value is whatever getWeatherPageId returns.
        return weatherForecastService?.getWeatherPageId()
    }

    fun showUpgradeDialog(
        yes: String,
        no: String,
        showInfoEntity: OsUpgradeShowInfoEntity,
        close: Boolean,
        showNewCallback: UpgradeCallback,
        onDialogDismiss: DialogShowListener?,
    ) {
        // Passes all six arguments through in the same order, and onDialogDismiss may be null.
        weatherForecastService?.showUpgradeDialog(
            yes,
            no,
            showInfoEntity,
            close,
            showNewCallback,
            onDialogDismiss
        )
    }

    fun registerUserCallback(callback: CheckTokenCallback) {
        // Stored on UserService through setRefreshListener.
        userService?.setRefreshListener(callback)
    }

    fun registerUpgradeCallback(callback: LoginCallback2) {
        // The LoginCallback2 is registered through setPayListener on UserService.
        userService?.setPayListener(callback)
    }

    /**
     * 进入天气预报
     */
    fun onEnter(context: Context?) {
        weatherForecastService?.startForecastService(context)
    }

    /**
     * 设置返回按钮监听
     */
    fun setBackAction(back: () -> Unit) {
        // The lambda is handed over as it is, and nothing here invokes it.
        weatherForecastService?.setBackClickListener(back)
    }

    /**
     * 释放天气预报资源
     */
    fun releaseForecast() {
        weatherForecastService?.releaseForecast()
    }

    /**
     * 更新数据
     */
    fun updateLocation(cityInfo: OsLocationCityInfo?) {
        // Unlike updateLocationWithSource, this uses setLocationCityInfo and passes no source; a
        // null cityInfo is passed on.
        weatherForecastService?.setLocationCityInfo(cityInfo)
    }

    fun updateLocationWithSource(cityInfo: OsLocationCityInfo?, source: String) {
        weatherForecastService?.updateLocationCity(cityInfo, source)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards requestCode, resultCode and data unchanged, and data may be null.
        weatherForecastService?.onActivityResult(requestCode, resultCode, data)
    }

    fun handleNewIntent(intent: Intent) {
        weatherForecastService?.onNewIntent(intent)
    }


}
