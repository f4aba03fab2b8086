/*
 * Reports whether the GPS or network location provider is on; either one being enabled is enough.
 */
package unnamed

import android.content.Context
import android.location.LocationManager

/**
 * Whether location (GPS or network) is switched on.
 */
object GpsUtils {
    @JvmStatic
    fun isGpsEnabled(context: Context?): Boolean {
        // A null context or a missing location service answers false instead of throwing.
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
