/*
 * Holds string constants for location settings: three uppercase keys for pattern, network and
 * type, plus lowercase values naming location modes and map types.
 */
package com.ralsarix.location.bean

class OsConstants {
    companion object {
        const val LOCATION_PATTERN_KEY = "LOCATION_PATTERN_KEY"

        const val LOCATION_NETWORK_KEY = "LOCATION_NETWORK_KEY"

        const val LOCATION_LOW_POWER_MODE = "low_power_mode"

        const val LOCATION_HIGH_PRECISION_MODE = "high_precision_mode"

        const val LOCATION_DEFEATED = "location_defeated"

        const val LOCATION_FACILITY_LOCATION_MODE = "facility_location_mode"

        const val LOCATION_TYPE_KEY = "LOCATION_TYPE_KEY"

        const val LOCATION_TYPE_BAIDU = "baidu_map"

        const val LOCATION_TYPE_GAODE = "gaode_map"
    }
}
