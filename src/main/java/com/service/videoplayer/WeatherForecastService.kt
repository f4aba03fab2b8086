/*
 * Declares the weather forecast component as an ARouter IProvider. Callers get fragment classes to
 * host, attach a fragment, then refresh or release it. They also forward activity results, new
 * intents and location city changes to the component. It can show an upgrade dialog built from an
 * info entity and the two button labels.
 */
package com.service.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.service.upgrade.bean.OsUpgradeShowInfoEntity

import unnamed.DialogShowListener
import unnamed.UpgradeCallback

interface WeatherForecastService : IProvider {

    /**
     * Returns a class, not an instance, so the caller instantiates the fragment itself.
     */
    fun getForecastFragmentClass(context: Context): Class<out Fragment>

    fun getForecastDetailFragmentClass(context: Context): Class<out Fragment>

    fun getWeatherDetailFragmentClass(context: Context): Class<out Fragment>

    fun getForecastCityName():String?

    fun openForecastPage(activity: Activity)

    fun startForecastService(context: Context?)

    fun attachForecastFragment(fragment: Fragment)

    fun refreshForecast()

    fun getWeatherPageId():String

    fun setBackClickListener(backClick: () -> Unit)

    fun releaseForecast()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onNewIntent(intent: Intent)
    /**
     * Unlike setLocationCityInfo, this also takes a source string; both accept a null city.
     */
    fun updateLocationCity(cityInfo: OsLocationCityInfo?,source:String)
    fun setLocationCityInfo(cityInfo: OsLocationCityInfo?)

    fun clearForecastCache()


    /**
     * onDialogShow is nullable, while showNewCallback is required.
     */
    fun showUpgradeDialog(
        yes: String,
        no: String,
        showInfoEntity: OsUpgradeShowInfoEntity,
        close: Boolean,
        showNewCallback: UpgradeCallback,
        onDialogShow: DialogShowListener?
    )
}
