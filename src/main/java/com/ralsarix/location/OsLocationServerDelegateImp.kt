/*
 * Implements the location service delegate, found through ARouter by its route path, which starts
 * positioning through one shared LocationClient and reports progress to a caller's
 * LocationResultCallback. Each of the three request methods reports a running state, installs a
 * new listener on the client and starts it. The listener later writes success or failure into
 * shared fields. getLocationResult reads those same fields, so it reflects whichever request last
 * reported. The client is built by the first request and reused by every later one.
 */
package com.ralsarix.location

import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.locationservice.bean.LocationStatus
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.zalrilor.locationservice.bean.OsLocationInfoBean
import com.zalrilor.locationservice.bean.OsLocationResultBean
import com.zalrilor.locationservice.bean.PermissionStatus
import com.zalrilor.locationservice.service.OsLocationServerDelegate

import unnamed.AppContextHolder
import unnamed.ContextUtils
import unnamed.LocationClient
import unnamed.LocationClient.LocationListener
import unnamed.LocationResultCallback
import unnamed.ServiceLocator
import unnamed.TsLog

/**
 * The route string is the key ARouter uses to look up and create this implementation.
 */
@Route(path = "/locationServer/location")
class OsLocationServerDelegateImp : OsLocationServerDelegate {
    /**
     * Written only by a successful fix; a failure leaves the previous value here, so a FAILED
     * result from getLocationResult can still carry an older city.
     */
    private var cityInfo: OsLocationCityInfo? = null

    /**
     * Replaced on every request with a listener bound to that request's callback.
     */
    var locationListener: LocationListener? = null
    /**
     * Before any request, these defaults make getLocationResult report a failed, denied state.
     */
    private var locationStatus: LocationStatus = LocationStatus.LOCATION_FAILED
    private var permissionStatus: PermissionStatus = PermissionStatus.PERMISSION_DENY

    /**
     * Created lazily from the first request's context and kept afterwards, so later requests
     * ignore the context they pass in.
     */
    var locationClient: LocationClient? = null

    init {
        // Hands this instance to the service locator as soon as it is constructed.
        ServiceLocator.getInstance().inject(this)
    }

    /**
     * 获取定位结果, 包括定位状态 和 定位城市信息
     */
    override fun getLocationResult(): OsLocationResultBean {
        // The error message is always null here; only the request callbacks carry one.
        return OsLocationResultBean(locationStatus, permissionStatus, cityInfo, null)
    }

    /**
     * 获取定位信息, 没有时返回空的定位信息
     */
    override fun getLocationInfo(): OsLocationInfoBean {
        // Falls back to a bean of three empty strings when no request has created the client yet
        // or the client returns null.
        var info = OsLocationInfoBean("", "", "")
        locationClient?.getLocationInfo()?.let {
            info = it
        }
        return info
    }

    /**
     * 定位
     * @params fragment: fragment
     * @params callback: locationResultCallback
     */
    override fun requestLocationByFragment(fragment: Fragment, callback: LocationResultCallback?) {
        // RUNNING is reported with no city before the client starts, and permissionStatus is left
        // as it was.
        locationStatus = LocationStatus.LOCATION_RUNNING
        callback?.onLocationResult(
            OsLocationResultBean(
                locationStatus,
                permissionStatus,
                null,
                null
            )
        )
        locationListener = object : LocationListener {
            override fun onLocationSuccess(info: OsLocationCityInfo?) {
                // Stored even when null, so a success without city data clears any older city.
                cityInfo = info
                locationStatus = LocationStatus.LOCATION_SUCCESS
                callback?.onLocationResult(
                    OsLocationResultBean(
                        locationStatus,
                        permissionStatus,
                        cityInfo,
                        null
                    )
                )
            }

            // Like the other two request paths, this one passes errorMessage on.
            override fun onLocationFailed(errorMessage: String?) {
                locationStatus = LocationStatus.LOCATION_FAILED
                callback?.onLocationResult(
                    OsLocationResultBean(
                        locationStatus,
                        permissionStatus,
                        null,
                        errorMessage
                    )
                )
            }

        }
        if (locationClient == null) {
            // fragment.context is null while the fragment is detached, and then null is what
            // reaches the constructor.
            locationClient = LocationClient(fragment.context?.applicationContext)
        }
        locationClient?.let {
            // The listener is set before startLocation so results of this run reach the new
            // callback.
            it.setLocationListener(locationListener)
            it.startLocation()
        }
    }

    /**
     * 定位
     * @params context: context
     * @params callback: locationResultCallback
     */
    override fun requestLocationByContext(context: Context, callback: LocationResultCallback?) {
        // This path alone resets the permission state, to UNKNOWN, and every result it reports
        // carries that value.
        permissionStatus = PermissionStatus.PERMISSION_UNKNOWN
        locationListener = object : LocationListener {
            override fun onLocationSuccess(cityInfo: OsLocationCityInfo?) {
                // The qualified name is needed because the parameter shadows the field of the same
                // name.
                this@OsLocationServerDelegateImp.cityInfo = cityInfo
                locationStatus = LocationStatus.LOCATION_SUCCESS

                callback?.onLocationResult(
                    OsLocationResultBean(
                        locationStatus,
                        permissionStatus,
                        cityInfo,
                        null
                    )
                )
            }

            override fun onLocationFailed(errorMessage: String?) {
                locationStatus = LocationStatus.LOCATION_FAILED

                callback?.onLocationResult(
                    OsLocationResultBean(
                        locationStatus,
                        permissionStatus,
                        null,
                        errorMessage
                    )
                )
            }
        }

        if (locationClient == null) {
            locationClient = LocationClient(context.applicationContext)
        }


        locationClient?.let {
            it.setLocationListener(locationListener)
            it.startLocation()
        }

        // Unlike the fragment and activity paths, the running state is set and reported only after
        // startLocation has been called.
        locationStatus = LocationStatus.LOCATION_RUNNING

        callback?.onLocationResult(
            OsLocationResultBean(
                locationStatus,
                permissionStatus,
                null,
                null
            )
        )
    }

    /**
     * 定位
     * @params activity: activity
     * @params callback: locationResultCallback
     */
    override fun requestLocationByActivity(
        activity: FragmentActivity,
        callback: LocationResultCallback?
    ) {
        locationStatus = LocationStatus.LOCATION_RUNNING
        callback?.onLocationResult(
            OsLocationResultBean(
                locationStatus,
                permissionStatus,
                null,
                null
            )
        )

        // permissionStatus is read when each callback fires, so a context request made in between
        // makes these results carry UNKNOWN.
        locationListener = object : LocationListener {
            override fun onLocationSuccess(cityInfo: OsLocationCityInfo?) {
                this@OsLocationServerDelegateImp.cityInfo = cityInfo
                locationStatus = LocationStatus.LOCATION_SUCCESS

                callback?.onLocationResult(
                    OsLocationResultBean(
                        locationStatus,
                        permissionStatus,
                        cityInfo,
                        null
                    )
                )
            }

            override fun onLocationFailed(errorMessage: String?) {
                locationStatus = LocationStatus.LOCATION_FAILED

                callback?.onLocationResult(
                    OsLocationResultBean(
                        locationStatus,
                        permissionStatus,
                        null,
                        errorMessage
                    )
                )
            }
        }

        if (locationClient == null) {
            locationClient = LocationClient(activity.applicationContext)
        }

        locationClient?.let {
            it.setLocationListener(locationListener)
            it.startLocation()
        }
    }

    override fun init(context: Context?) {
        // A null context skips setup; a non-null one must be an Application, since the cast below
        // throws otherwise.
        context?.let {
            ContextUtils.init(context)

            // 初始化 AppContextHolder
            AppContextHolder.init(context as Application)
        }
    }

    override fun setDebug(isDebug: Boolean) {
        // Only forwards the flag to TsLog; this class keeps no debug state of its own.
        TsLog.setDebug(isDebug)
    }
}
