package unnamed

/**
 * Set while the app goes to the background on purpose (e.g. a system page it opened), so that
 * this background and the next foreground are not counted as the user's.
 */
object LifecycleFlags {
    @JvmField
    var ignoreBackground: Boolean = false
}
