package unnamed

/**
 * The location-permission reminder's background index (see WeatherDialogs), started again after
 * the user answers the location report.
 */
object MathUtils {
    @JvmStatic
    fun reset() {
        MmkvStore.getDefault().putInt("location_permission_tip_index", -1)
    }
}
