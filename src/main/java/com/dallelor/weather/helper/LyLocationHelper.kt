/*
 * Runs location requests for a screen hosted by a fragment or an activity, shows the loading and
 * failure dialogs, and passes outcomes to a LocationListener. requestLocation asks the delegate
 * from ServiceLocator for a fix through resultCallback, and its results go to
 * handleLocationStatus. A running status shows the loading dialog. A success updates the cached
 * coordinates and notifies the listener, and any other status shows the permission dialog and
 * reports failure. When a success brings new coordinates but no city, relocate runs after a delay
 * and passes later successes on through onCityInfoUpdated. Activity, fragment and context are
 * weakly held, so dialog and request steps do nothing once they are gone.
 */
package com.dallelor.weather.helper

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrilor.locationservice.bean.LocationStatus
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.zalrilor.locationservice.bean.OsLocationResultBean
import com.zalrilor.locationservice.service.OsLocationServerDelegate
import java.lang.ref.WeakReference
import unnamed.CachedAppSettings
import unnamed.DayDetailNavigator
import unnamed.LbsCache
import unnamed.LocationDialogListener
import unnamed.LocationPermissionDialogs
import unnamed.LocationResultCallback
import unnamed.Logger
import unnamed.MainHandlerHelper
import unnamed.PermissionHelper
import unnamed.ServiceLocator
import unnamed.SettingsManager
import unnamed.WeatherDialogs

class LyLocationHelper {
    /**
     * Only one of activityRef and fragmentRef is ever set, and the other stays null.
     * requestLocation and relocate use this to pick the request path, trying the fragment first.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * The fragment constructor sets this only if the fragment is attached to an activity at that
     * moment. Otherwise it stays null and every dialog method returns early.
     */
    private var contextRef: WeakReference<Context>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    private var listener: LocationListener? = null
    /**
     * One callback is reused for every requestLocation call, so the results of repeated requests
     * all go to handleLocationStatus.
     */
    private val resultCallback: LocationResultListener by lazy { LocationResultListener() }
    /**
     * A single instance is needed so that removeCallbacks in handleLocationStatus can cancel a
     * pending relocation before posting another.
     */
    private val relocationRunnable: Runnable by lazy {
        Runnable {
            relocate()
        }
    }
    /**
     * The delegate is resolved on first read and then reused. If ServiceLocator yields null, the
     * lookup is retried on the next read, and callers skip the request meanwhile.
     */
    val locationServer: OsLocationServerDelegate?
        get() {
            if (locationServerDelegate == null) {
                locationServerDelegate =
                    ServiceLocator.getInstance().getService<OsLocationServerDelegate?>(
                        OsLocationServerDelegate::class.java
                    )
                locationServerDelegate?.setDebug(false)
            }
            return locationServerDelegate
        }

    /**
     * Both dialog methods check this before showing anything. Clearing it stops new dialogs but
     * does not cancel requests or listener calls.
     */
    var isActive: Boolean
    /**
     * These four fields hold a snapshot of LbsCache taken before it is overwritten. The snapshot
     * is kept until a result with a city arrives, then saved as the previous location and cleared.
     */
    private var cachedCity: String?
    private var cachedDistrict: String?
    private var cachedLatitude: String?
    private var cachedLongitude: String?
    private var lastCityInfo: OsLocationCityInfo?
    private var locatingDialog: Dialog?
    private var locationDialog: Dialog?
    private var locationServerDelegate: OsLocationServerDelegate?
    var showGpsHint: Boolean
    /**
     * These flags are passed to the permission dialog. showGpsHint and showSettingsHint are reset
     * after each dialog, so they apply to one dialog only, while showRationale keeps its value.
     */
    var showRationale: Boolean
    var showSettingsHint: Boolean
    private var tipDialog: Dialog?

    constructor(activity: FragmentActivity, locationListener: LocationListener) {
        // Both constructors set the same defaults, and isActive starts true so dialogs can show at
        // once.
        this.locationDialog = null
        this.locatingDialog = null
        this.tipDialog = null
        this.locationServerDelegate = null
        this.cachedLatitude = null
        this.cachedLongitude = null
        this.cachedCity = null
        this.cachedDistrict = null
        this.lastCityInfo = null
        this.showRationale = false
        this.showSettingsHint = false
        this.showGpsHint = false
        this.isActive = true
        this.activityRef = WeakReference<FragmentActivity>(activity)
        this.contextRef = WeakReference<Context>(activity)
        this.listener = locationListener
    }

    constructor(fragment: Fragment, locationListener: LocationListener) {
        this.locationDialog = null
        this.locatingDialog = null
        this.tipDialog = null
        this.locationServerDelegate = null
        this.cachedLatitude = null
        this.cachedLongitude = null
        this.cachedCity = null
        this.cachedDistrict = null
        this.lastCityInfo = null
        this.showRationale = false
        this.showSettingsHint = false
        this.showGpsHint = false
        this.isActive = true
        this.fragmentRef = WeakReference<Fragment>(fragment)
        // fragment.activity is null before the fragment is attached. In that case contextRef stays
        // null and this helper never shows a dialog.
        val activity: FragmentActivity? = fragment.activity
        if (activity != null) {
            this.contextRef = WeakReference<Context>(activity)
        }
        this.listener = locationListener
    }

    /**
     * This is the result path for requestLocation: every status, including running, goes to
     * handleLocationStatus.
     */
    private inner class LocationResultListener : LocationResultCallback {
        override fun onLocationResult(result: OsLocationResultBean) {
            Logger.printer.debug(
                "dkkk",
                "定位结果:" + result.locationStatus + "    " + result.locationFailedReason
            )
            handleLocationStatus(result.locationStatus, result.locationCityInfo)
            if (result.locationStatus === LocationStatus.LOCATION_RUNNING) {
            }
        }
    }

    /**
     * onStatusChanged and onStatusFailed are not called anywhere in this class.
     */
    interface LocationListener {
        fun onCancelled()

        fun onCityInfoUpdated(cityInfo: OsLocationCityInfo?)

        fun onLocationFailed()

        fun onLocationResult(cityInfo: OsLocationCityInfo?)

        fun onStatusChanged(status: String?)

        fun onStatusFailed(status: String?)
    }

    /**
     * Handles the buttons of the failure dialog built in showLocationDialog.
     */
    private inner class LocationDialogCallback(private val context: Context) : LocationDialogListener {
        override fun clickCancel() {
            if (listener != null) {
                listener?.onCancelled()
            }
            // The prompt state is recorded even when no listener is set.
            SettingsManager.getInstance().setLocationPromptState(4)
        }

        override fun onConfirm() {
            // Confirming sets showGpsHint, so if this retry fails as well, the next dialog shows
            // the GPS hint. showLocationDialog then clears the flag.
            showGpsHint = true
            requestLocation()
        }

        override fun onSettings() {
            DayDetailNavigator.openLocationSettings(context)
        }
    }

    /**
     * A running status only shows the loading dialog and returns, so the loading dialog is
     * dismissed on the first status that is not running. A null status, like any status other than
     * success, is handled as a failure.
     */
    fun handleLocationStatus(resultStatus: LocationStatus?, result: OsLocationCityInfo?) {
        if (resultStatus === LocationStatus.LOCATION_RUNNING) {
            showLocatingDialog()
            return
        }
        Logger.printer.log("dealLocationStatus")
        dismissLocatingDialog()
        if (resultStatus === LocationStatus.LOCATION_SUCCESS) {
            // The caches are updated before lastCityInfo is replaced and before the listener is
            // told, so the listener is called after LbsCache already holds the new values.
            updateCacheInfo(result)
            val previous: OsLocationCityInfo? = this.lastCityInfo
            this.lastCityInfo = result
            if (this.listener != null) {
                this.listener?.onLocationResult(result)
            }
            if (result != null) {
                if (previous != null) {
                    Logger.printer.log(
                        "dealLocationStatus it.latitude=" + result.latitude + " it.longitude=" + result.longitude + " pre.latitude=" + previous.latitude + " pre.longitude=" + previous.longitude
                    )
                }
                // Relocation is considered only on the first success or when latitude or longitude
                // changed. Two results with identical coordinate strings leave any pending
                // relocation as it is. The strings are compared exactly, so the same position
                // written differently counts as a change.
                if (previous == null ||
                    !TextUtils.equals(result.latitude, previous.latitude) ||
                    !TextUtils.equals(result.longitude, previous.longitude)
                ) {
                    val handler = MainHandlerHelper
                    // Any pending relocation is cancelled first, so at most one is queued. If this
                    // result has a city, none is posted again.
                    handler.removeCallbacks(this.relocationRunnable)
                    // No city resolved yet: locate again after a delay
                    if (TextUtils.isEmpty(result.city)) {
                        handler.postDelayed(
                            this.relocationRunnable,
                            3000L
                        )
                    }
                }
            }
        } else {
            // Failure path: shows the permission dialog, then reports the failure to the listener.
            showLocationDialog()
            if (this.listener != null) {
                this.listener?.onLocationFailed()
            }
        }
    }

    fun dismissAllDialogs() {
        dismissDialog(this.locatingDialog)
        dismissDialog(this.locationDialog)
        dismissDialog(this.tipDialog)
    }

    fun dismissDialog(dialog: Dialog?) {
        if (dialog != null) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dismissLocatingDialog() {
        dismissDialog(this.locatingDialog)
    }

    /**
     * Checks only the coarse location permission. An exception from the permission helper is
     * treated as not granted.
     */
    fun hasLocationPermission(fragment: Fragment): Boolean {
        try {
            return PermissionHelper.getInstance()
                .hasPermission(fragment, "android.permission.ACCESS_COARSE_LOCATION")
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Reads the delegate's latest stored result. It is false when there is no delegate or no
     * result yet.
     */
    val isLocating: Boolean
        get() {
            var delegate: OsLocationServerDelegate? = this.locationServer
            if (delegate == null) {
                return false
            }
            val result: OsLocationResultBean? = delegate.locationResult
            return result != null && result.locationStatus === LocationStatus.LOCATION_RUNNING
        }

    /**
     * This follow-up request uses its own callback. Running and failed statuses are ignored, so no
     * dialog appears and lastCityInfo does not change. A success updates the caches and calls
     * onCityInfoUpdated instead of onLocationResult, and it never schedules another relocation.
     */
    fun relocate() {
        Logger.printer.log("relocation")
        val locationServer: OsLocationServerDelegate? = this.locationServer
        try {
            val callback: LocationResultCallback = object : LocationResultCallback {
                override fun onLocationResult(resultBean: OsLocationResultBean) {
                    Logger.printer.debug(
                        "dkkk",
                        "定位结果:" + resultBean.locationStatus + "    " + resultBean.locationFailedReason
                    )
                    if (resultBean.locationStatus === LocationStatus.LOCATION_SUCCESS) {
                        updateCacheInfo(resultBean.locationCityInfo)
                        val listener = listener
                        listener?.onCityInfoUpdated(resultBean.locationCityInfo)
                    }
                }
            }
            if (this.fragmentRef?.get() != null) {
                locationServer?.requestLocationByFragment(this.fragmentRef?.get()!!, callback)
            } else if (this.activityRef?.get() != null) {
                locationServer?.requestLocationByActivity(this.activityRef?.get()!!, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLocatingDialog() {
        try {
            // Returns without showing anything if there is no context or the helper is inactive. A
            // loading dialog that is already showing is kept, so repeated running statuses do not
            // stack dialogs.
            val context: Context = this.contextRef?.get() ?: return
            if (!this.isActive) return
            if (this.locatingDialog != null && this.locatingDialog!!.isShowing()) return
            this.locatingDialog = WeatherDialogs.showLocationLoadingDialog(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLocationDialog() {
        try {
            val context: Context = this.contextRef?.get() ?: return
            if (this.locationDialog != null && this.locationDialog!!.isShowing()) return
            if (!this.isActive) return
            this.locationDialog = LocationPermissionDialogs.showLocationDialog(
                context,
                this.showRationale,
                this.showSettingsHint,
                this.showGpsHint,
                LocationDialogCallback(context)
            )
            // The hints are reset only after the dialog is created. If creation throws, they stay
            // set for the next attempt.
            this.showGpsHint = false
            this.showSettingsHint = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestLocation() {
        val locationServer: OsLocationServerDelegate? = this.locationServer
        try {
            if (this.fragmentRef?.get() != null) {
                locationServer?.requestLocationByFragment(this.fragmentRef?.get()!!, this.resultCallback)
            } else if (this.activityRef?.get() != null && locationServer != null) {
                locationServer?.requestLocationByActivity(
                    this.activityRef?.get()!!,
                    this.resultCallback
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null input does nothing. Otherwise the method first takes a snapshot of the earlier LbsCache
     * location, then writes the new fix to LbsCache and CachedAppSettings.
     */
    fun updateCacheInfo(resultBean: OsLocationCityInfo?) {
        if (resultBean == null) {
            return
        }
        Logger.printer.log(
            "updateLocationInfo1 preCacheLat=" + this.cachedLatitude + " preCacheLon=" + this.cachedLongitude + " preCacheCity=" + this.cachedCity + " preCacheDistrict = " + this.cachedDistrict + " currCity=" + resultBean.city
        )
        // A snapshot is taken only when none is held and LbsCache already has a city. This way the
        // first cached location survives results that have no city.
        if (TextUtils.isEmpty(this.cachedLatitude) && !TextUtils.isEmpty(LbsCache.Companion.city)) {
            this.cachedLatitude = LbsCache.Companion.lat
            this.cachedLongitude = LbsCache.Companion.lon
            this.cachedCity = LbsCache.Companion.city
            this.cachedDistrict = LbsCache.Companion.district
        }
        Logger.printer.log(
            "updateLocationInfo2 preCacheLat=" + this.cachedLatitude + " preCacheLon=" + this.cachedLongitude + " preCacheCity=" + this.cachedCity + " preCacheDistrict = " + this.cachedDistrict + " "
        )
        // Example: the snapshot holds an earlier latitude, longitude and city. A new result
        // without a city leaves the snapshot in place. A later result with a city saves it through
        // savePreLocInfo and clears it, so the next call takes a fresh snapshot.
        if (!TextUtils.isEmpty(resultBean.city) && !TextUtils.isEmpty(this.cachedLatitude) && !TextUtils.isEmpty(
                this.cachedLongitude
            ) && !TextUtils.isEmpty(this.cachedCity)
        ) {
            LbsCache.Companion.savePreLocInfo(
                this.cachedLatitude,
                this.cachedLongitude,
                this.cachedCity,
                this.cachedDistrict
            )
            this.cachedLatitude = null
            this.cachedLongitude = null
            this.cachedCity = null
            this.cachedDistrict = null
        }
        // These writes come after the snapshot step, so a snapshot taken in this call holds the
        // values from before this result. Every field is written, even when it is empty.
        LbsCache.Companion.saveLon(resultBean.longitude)
        LbsCache.Companion.saveLat(resultBean.latitude)
        LbsCache.Companion.saveDetailAddress(resultBean.address)
        LbsCache.Companion.saveDistrict(resultBean.district)
        LbsCache.Companion.saveCity(resultBean.city)
        CachedAppSettings.getInstance().setCachedLatitude(resultBean.latitude)
        CachedAppSettings.getInstance().setCachedLongitude(resultBean.longitude)
    }
}
