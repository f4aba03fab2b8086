package unnamed

/**
 * Notes that MultiDex was installed at the start.
 */
object MultiDexHelper {
    @JvmStatic
    var installed: Boolean = false
        private set

    @JvmStatic
    fun onInstalled() {
        installed = true
    }
}
