package unnamed

/**
 * The app's deferred start work, run at the end of the Application's onCreate; logs the step.
 */
object DeferredInitializer {
    @JvmStatic
    fun run() {
        Logger.i("DeferredInitializer", "deferred init")
    }
}
