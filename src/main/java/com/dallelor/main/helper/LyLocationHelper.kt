/*
 * Requests a device location through an OsLocationServerDelegate on behalf of a fragment or
 * activity, shows a locating dialog while it runs and an error dialog on failure, and writes
 * successful results into LbsCache and CachedAppSettings. A call to requestLocation goes to the
 * delegate, whose result reaches resultCallback and then onLocationStatus, which drives the
 * dialogs, notifies the listener and calls updateLocationInfo. When a successful fix with changed
 * coordinates has no city, relocate is scheduled on the main thread three seconds later, and its
 * result only updates the cache. Before the cache is first overwritten, updateLocationInfo keeps a
 * snapshot of the old location and saves it as previous-location info.
 */
package com.dallelor.main.helper

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrilor.locationservice.bean.LocationStatus
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.zalrilor.locationservice.bean.OsLocationResultBean
import com.zalrilor.locationservice.service.OsLocationServerDelegate
import com.dallelor.main.plugs.WeatherForecastPlugin
import java.lang.ref.WeakReference
import unnamed.CachedAppSettings
import unnamed.DialogFactory
import unnamed.LbsCache
import unnamed.LocationDialogListener
import unnamed.LocationResultCallback
import unnamed.Logger
import unnamed.MainThreadHandler
import unnamed.PermissionChecker
import unnamed.ServiceLocator
import unnamed.PageNavigator

class LyLocationHelper {
    /**
     * Fetched once by getServerDelegate and reused; if ServiceLocator returns null, every request
     * is silently skipped.
     */
    private var serverDelegate: OsLocationServerDelegate? = null
    /**
     * The fragment constructor sets fragmentRef, and sets contextRef only if the fragment is
     * attached at that moment; the activity constructors set activityRef and contextRef. Without a
     * live context no dialog is shown.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    private var contextRef: WeakReference<Context>? = null
    /**
     * Kept so showRunningDialog does not stack a second locating dialog while one is showing.
     */
    private var runningDialog: Dialog? = null
    private var errorDialog: Dialog? = null
    private var permissionDialog: Dialog? = null
    /**
     * True unless the three-argument constructor turns it off; when false, failures still reach
     * the listener but no error dialog appears.
     */
    private var showErrorDialog = true
    private var listener: LocationListener? = null
    /**
     * Last successful result, compared with the next one to detect a coordinate change.
     */
    private var lastCityInfo: OsLocationCityInfo? = null

    // 临时保存一下定位信息
    private var preCacheLat: String? = null
    private var preCacheLon: String? = null
    private var preCacheCity: String? = null
    private var preCacheDistrict: String? = null

    /**
     * When false, both dialog methods return without showing anything, while location requests and
     * listener calls continue as usual.
     */
    var isEnabled = true

    constructor(
        activity: FragmentActivity,
        showLocationErrorDialog: Boolean,
        locationListener: LocationListener
    ) {
        this.showErrorDialog = showLocationErrorDialog
        activityRef = WeakReference(activity)
        contextRef = WeakReference(activity)
        this.listener = locationListener
    }

    constructor(fragment: Fragment, locationListener: LocationListener) {
        fragmentRef = WeakReference(fragment)
        fragment.activity?.let {
            contextRef = WeakReference(it)
        }
        this.listener = locationListener
    }

    constructor(activity: FragmentActivity, locationListener: LocationListener) {
        activityRef = WeakReference(activity)
        contextRef = WeakReference(activity)
        this.listener = locationListener
    }

    fun dismissDialogs() {
        dismissDialog(runningDialog)
        dismissDialog(errorDialog)
        dismissDialog(permissionDialog)

    }

    private fun dismissRunningDialog() {
        dismissDialog(runningDialog)
    }

    /**
     * Exceptions from dismiss are printed and swallowed, so one failing dialog does not stop
     * dismissDialogs from closing the others.
     */
    private fun dismissDialog(dialog: Dialog?) {
        if (dialog != null) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses its own callback that only caches successful results; it leaves dialogs, the listener
     * and lastCityInfo untouched and never schedules another relocation.
     */
    private fun relocate() {
        Logger.info("relocation")
        val serverDelegate = getServerDelegate()
        try {
            val resultCallback = object : LocationResultCallback {
                override fun onLocationResult(resultBean: OsLocationResultBean) {
                    Logger.debug(
                        "dkkk",
                        "定位结果:" + resultBean.locationStatus + "    " + resultBean.locationFailedReason
                    )
                    if (resultBean.locationStatus == LocationStatus.LOCATION_SUCCESS) {
                        updateLocationInfo(resultBean.locationCityInfo)
                    }
                }
            }

            // A live fragment takes precedence over the activity; when neither is alive, no
            // request is made.
            if (fragmentRef?.get() != null) {
                serverDelegate?.requestLocationByFragment(fragmentRef!!.get()!!, resultCallback)
            } else if (activityRef != null && activityRef!!.get() != null) {
                serverDelegate?.requestLocationByActivity(activityRef!!.get()!!, resultCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkCoarseLocationPermission(fragment: Fragment): Boolean {
        try {
            // Any exception from the checker leads to false.
            return PermissionChecker.getInstance().isGranted(fragment, Manifest.permission.ACCESS_COARSE_LOCATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isLocationRunning(): Boolean {
        val serverDelegate = this.getServerDelegate()
        val resultBean = serverDelegate?.getLocationResult()
        val status = resultBean?.locationStatus
        // False as well when there is no delegate or no result yet.
        return status == LocationStatus.LOCATION_RUNNING
    }

    fun requestLocation() {
        Logger.debug("aaaaaaaaaaaaaaaaaaaa", "开始请求定位:")
        val serverDelegate = this.getServerDelegate()
        try {
            // Every request shares the lazily created resultCallback, so all results pass through
            // onLocationStatus.
            if (fragmentRef?.get() != null) {
                serverDelegate?.requestLocationByFragment(fragmentRef!!.get()!!, resultCallback)
            } else if (activityRef != null && activityRef!!.get() != null) {
                serverDelegate?.requestLocationByActivity(activityRef!!.get()!!, resultCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val resultCallback by lazy {
        object : LocationResultCallback {

            override fun onLocationResult(resultBean: OsLocationResultBean) {
                Logger.debug(
                    "aaaaaaaaaaaaaaaaaaaa",
                    "定位结果:" + resultBean.locationStatus + "    " + resultBean.locationFailedReason
                )
                onLocationStatus(resultBean.locationStatus, resultBean.locationCityInfo)
                if (resultBean.locationStatus == LocationStatus.LOCATION_RUNNING) {
                    //正在定位中.
                }
            }
        }
    }

    private fun getServerDelegate(): OsLocationServerDelegate? {
        if (serverDelegate == null) {
            serverDelegate =
                ServiceLocator.getInstance().getService(OsLocationServerDelegate::class.java)
            // Debug is turned off only on the first successful lookup.
            serverDelegate?.setDebug(false)
        }
        return serverDelegate
    }

    private fun onLocationStatus(
        status: LocationStatus?,
        locationCityInfo: OsLocationCityInfo?
    ) {
        // A running status shows the locating dialog; every other status first dismisses it.
        if (status == LocationStatus.LOCATION_RUNNING) {
            showRunningDialog()
        } else {
            dismissRunningDialog()
            if (status == LocationStatus.LOCATION_SUCCESS) {
                updateLocationInfo(locationCityInfo)
                // The previous result is captured before being replaced, so the comparison below
                // uses the last success rather than this one.
                val pre = lastCityInfo
                lastCityInfo = locationCityInfo
                // The listener is told of success even when the city info is null.
                listener?.onLocationSuccess(locationCityInfo)
                locationCityInfo?.let {
                    pre?.let {
                        Logger.info(
                            "dealLocationStatus it.latitude=" + locationCityInfo.latitude + " it.longitude=" + locationCityInfo.longitude + " pre.latitude="
                                    + it.latitude + " pre.longitude=" + it.longitude
                        )
                    }
                    // The first success enters because pre is null. Later, with pre latitude
                    // "30.1" and new latitude "30.2", the coordinates differ, so any pending
                    // relocation is cancelled and, if the city is empty, a new one is posted for
                    // 3000 ms. With identical coordinates nothing is cancelled or posted.
                    if (pre == null || (!TextUtils.equals(
                            locationCityInfo.latitude,
                            pre.latitude
                        ) || !TextUtils.equals(locationCityInfo.longitude, pre.longitude))
                    ) {
                        // Removing before posting keeps at most one relocation pending.
                        MainThreadHandler.removeCallbacks(relocationRunnable)
                        if (TextUtils.isEmpty(locationCityInfo.city)) {
                            MainThreadHandler.postDelayed(relocationRunnable,(3 * 1000).toLong())
                        }
                    }
                }
            } else {
                // Any status other than running or success, including null, counts as a failure
                // here.
                if (showErrorDialog) {
                    showErrorDialog()
                }
                listener?.onLocationFailed()
            }
        }
    }

    /**
     * Lazy, so the same Runnable instance is posted and removed, which lets removeCallbacks match
     * it.
     */
    private val relocationRunnable: Runnable by lazy {
        Runnable {
            relocate()
        }
    }

    private fun showRunningDialog() {
        try {
            // The dialog is shown only with a live context, when enabled, and when no locating
            // dialog is already showing.
            val context = contextRef?.get() ?: return
            if (!isEnabled) {
                return
            }
            if (runningDialog?.isShowing == true) {
                return
            }
            runningDialog = DialogFactory.showLocatingDialog(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showErrorDialog() {
        try {
            val context = contextRef?.get() ?: return
            if (errorDialog != null && errorDialog!!.isShowing) {
                return
            }
            if (!isEnabled) {
                return
            }
            // Retry starts a new request through the shared callback; cancel notifies the listener
            // and disposes WeatherForecastPlugin.
            errorDialog = DialogFactory.showLocationErrorDialog(context, object : LocationDialogListener {
                override fun onRetry() {
                    requestLocation()
                }

                override fun onSettings() {
                    PageNavigator.openLocationSettings(context)
                }

                override fun clickCancel() {
                    listener?.onCancel()
                    WeatherForecastPlugin.dispose()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateLocationInfo(locationCityInfo: OsLocationCityInfo?) {
        // The return inside apply exits updateLocationInfo, so a null result changes nothing.
        locationCityInfo.apply {
            if (this == null) {
                return
            }

            Logger.info(
                "updateLocationInfo1 preCacheLat=" + preCacheLat + " preCacheLon="
                        + preCacheLon + " preCacheCity=" + preCacheCity + " preCacheDistrict = " + preCacheDistrict
                        + " currCity=" + city
            )

            // The snapshot is taken only when none is pending and the cache has a city. For
            // example, if the cache holds city A and a fix for city B arrives, A is captured,
            // saved as previous info below and cleared, and then B overwrites the cache. If the
            // fix instead has an empty city, A stays pending while the cache is overwritten; later
            // calls skip the snapshot, so A is kept until a fix with a city arrives.
            if (TextUtils.isEmpty(preCacheLat)) {
                if (!TextUtils.isEmpty(LbsCache.city)) {
                    // 当前先定位成功的话， 缓存之前的定位信息
                    preCacheLat = LbsCache.lat
                    preCacheLon = LbsCache.lon
                    preCacheCity = LbsCache.city
                    preCacheDistrict = LbsCache.district
                }
            }

            Logger.info(
                "updateLocationInfo2 preCacheLat=" + preCacheLat + " preCacheLon="
                        + preCacheLon + " preCacheCity=" + preCacheCity + " preCacheDistrict = " + preCacheDistrict + " "
            )

            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(preCacheLat)
                && !TextUtils.isEmpty(preCacheLon) && !TextUtils.isEmpty(preCacheCity)
            ) {
                // 先保存缓存的定位结果
                LbsCache.savePreLocInfo(preCacheLat, preCacheLon, preCacheCity, preCacheDistrict)

                preCacheLat = null
                preCacheLon = null
                preCacheCity = null
                preCacheDistrict = null
            }

            // Every non-null result overwrites these cached fields, even with empty values.
            LbsCache.saveLon(longitude)
            LbsCache.saveLat(latitude)

            LbsCache.saveDetailAddress(address)

            LbsCache.saveDistrict(district)
            LbsCache.saveCity(city)
            CachedAppSettings.getInstance().setCachedLatitude(latitude)
            CachedAppSettings.getInstance().setCachedLongitude(longitude)
        }

    }

    /**
     * Within this class only onLocationSuccess, onLocationFailed and onCancel are called.
     */
    interface LocationListener {
        fun onLocationStart(type: String?)

        fun onLocationStatus(type: String?)

        fun onLocationSuccess(locationCityInfo: OsLocationCityInfo?)

        fun onLocationFailed()

        fun onCancel()
    }

}
