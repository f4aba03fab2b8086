package unnamed

/**
 * Whether the app is in the foreground (set by ApplicationHelper's lifecycle tracking).
 */
class ForegroundState private constructor() {
    @Volatile
    var isForeground: Boolean = false
        private set

    fun setForeground(foreground: Boolean) {
        isForeground = foreground
    }

    companion object {
        private val instance = ForegroundState()

        @JvmStatic
        fun getInstance(): ForegroundState = instance
    }
}
