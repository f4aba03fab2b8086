package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.zalrilor.locationservice.bean.OsLocationInfoBean

/**
 * The device's position for the location service. There is no location hardware or map service
 * here: the position is the one setting `sky.location` (system property), written
 * "lat,lon,province,city,district"; without it, locating fails.
 */
class LocationClient(private val context: Context?) {

    interface LocationListener {
        fun onLocationSuccess(cityInfo: OsLocationCityInfo?)
        fun onLocationFailed(errorMessage: String?)
    }

    private var listener: LocationListener? = null
    private var last: OsLocationCityInfo? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setLocationListener(listener: LocationListener?) {
        this.listener = listener
    }

    /** Locates once; the listener hears the result on the main thread. */
    fun startLocation() {
        val info = read()
        handler.post {
            if (info == null) {
                listener?.onLocationFailed("no position (sky.location is not set)")
            } else {
                last = info
                listener?.onLocationSuccess(info)
            }
        }
    }

    fun getLocationInfo(): OsLocationInfoBean? {
        val info = last ?: return null
        return OsLocationInfoBean(info.latitude, info.longitude, info.address)
    }

    private fun read(): OsLocationCityInfo? {
        val value = System.getProperty(SETTING)
        if (value.isNullOrBlank()) return null
        val parts = value.split(",").map { it.trim() }
        if (parts.size < 2 || parts[0].toDoubleOrNull() == null || parts[1].toDoubleOrNull() == null) return null
        val info = OsLocationCityInfo()
        info.latitude = parts[0]
        info.longitude = parts[1]
        info.province = parts.getOrNull(2)
        info.city = parts.getOrNull(3)
        info.district = parts.getOrNull(4) ?: info.city
        info.address = listOfNotNull(info.province, info.city, info.district).distinct().joinToString("")
        return info
    }

    companion object {
        const val SETTING = "sky.location"
    }
}
