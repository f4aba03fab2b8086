package unnamed

/**
 * Marks the main screen's start, which ends the app's whole start time begun by the launcher.
 */
object StartupTracker {
    @JvmStatic
    fun markStart() {
        TimeLogger.endTiming("APP初始化总时长")
    }
}
