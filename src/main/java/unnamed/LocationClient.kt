/*
 * The constructor makes one AMap client and a listener that stops the client after every result,
 * so each startLocation call gives one fix. On success the fix is turned into city info, kept in
 * last and passed to the listener. On failure the listener only gets AMap's error text, and last
 * keeps the previous fix. getLocationInfo builds its bean from last.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.zalrilor.locationservice.bean.OsLocationInfoBean

/**
 * The device's position for the location service, located once per start by AMap's location
 * client; its result becomes the service's city info.
 */
class LocationClient(private val context: Context?) {

    interface LocationListener {
        fun onLocationSuccess(cityInfo: OsLocationCityInfo?)
        fun onLocationFailed(errorMessage: String?)
    }

    private var listener: LocationListener? = null
    private var last: OsLocationCityInfo? = null
    private val client = AMapLocationClient(context)

    init {
        client.setLocationOption(AMapLocationClientOption().setOnceLocationLatest(true))
        client.setLocationListener { location ->
            client.stopLocation()
            // AMap reports success as error code 0; any other code is a failure.
            if (location.errorCode != 0) {
                listener?.onLocationFailed(location.errorInfo)
            } else {
                val info = OsLocationCityInfo()
                info.latitude = location.latitude.toString()
                info.longitude = location.longitude.toString()
                info.province = location.province
                info.city = location.city
                info.district = location.district
                info.address = location.address
                last = info
                listener?.onLocationSuccess(info)
            }
        }
    }

    fun setLocationListener(listener: LocationListener?) {
        this.listener = listener
    }

    /** Locates once; the listener hears the result on the main thread. */
    fun startLocation() {
        client.startLocation()
    }

    fun getLocationInfo(): OsLocationInfoBean? {
        // Null until a first successful fix, even if failures have been reported.
        val info = last ?: return null
        return OsLocationInfoBean(info.latitude, info.longitude, info.address)
    }
}
