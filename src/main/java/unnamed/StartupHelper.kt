package unnamed

/**
 * The launcher's step before the switch config is requested; logs it.
 */
object StartupHelper {
    @JvmStatic
    fun prepare() {
        Logger.i("StartupHelper", "requesting the start config")
    }
}
