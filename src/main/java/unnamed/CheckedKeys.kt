/*
 * Groups string keys for a general checked flag and for water, temperature, wind and humidity.
 */
package unnamed

interface CheckedKeys {
    companion object {
        const val KEY_CHECKED = "checked";
        const val KEY_CHECKED_WATER = "checked_water";
        const val KEY_CHECKED_TEMP = "checked_temp";
        const val KEY_CHECKED_WIND = "checked_wind";
        const val KEY_CHECKED_HUMIDITY = "checked_humidity";
    }
}
