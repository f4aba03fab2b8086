package unnamed

/** The app's start as the weather module hears of it: the whole start time is measured from here to the main screen. */
object AppStartManager {
    @JvmStatic
    fun onAppStart() {
        TimeLogger.startTiming("APP初始化总时长")
    }
}
