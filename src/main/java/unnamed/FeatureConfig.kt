package unnamed

/** Feature switches of the switch config: the typhoon entry (aot) and full-size radar frames (aoytys, as the radar page reads it). */
object FeatureConfig {
    @JvmStatic
    fun isAotEnabled(): Boolean = ConfigHelper.isAotEnabled()

    @JvmStatic
    fun isFullImageEnabled(): Boolean = ConfigHelper.isAoytysEnabled()
}
