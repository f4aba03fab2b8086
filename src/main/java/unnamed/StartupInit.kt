package unnamed

/** Starts timing the main screen's own set-up, which ColdStartHelper ends once its tabs are built. */
object StartupInit {
    const val MAIN_INIT = "首页初始化"

    @JvmStatic
    fun run() {
        TimeLogger.startTiming(MAIN_INIT)
    }
}
