/*
 * Receives location outcomes. As a fun interface it accepts a lambda for the two-argument method,
 * and the one-argument form passes null.
 */
package unnamed

import com.zalrilor.locationservice.bean.OsLocationCityInfo

public fun interface LocationListener {
    fun onLocationResult(
        hasLocation: Boolean,
        locationCityInfo: OsLocationCityInfo?
    )

    /** A result without city info. */
    fun onLocationResult(hasLocation: Boolean) = onLocationResult(hasLocation, null)
}
