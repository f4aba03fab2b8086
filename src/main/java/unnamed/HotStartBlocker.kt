package unnamed

/**
 * Holds the hot start back while set, e.g. while the user is away in another app on the app's behalf.
 */
object HotStartBlocker {
    @Volatile
    @JvmStatic
    var blocked: Boolean = false

    fun isBlocked(): Boolean = blocked
}
