package unnamed

/** Ends the timing of the main screen's set-up begun by StartupInit, once the tabs and the exit flow are ready. */
object ColdStartHelper {
    @JvmStatic
    fun run() {
        TimeLogger.endTiming(StartupInit.MAIN_INIT)
    }
}
