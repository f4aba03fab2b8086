package unnamed

/**
 * The last step of the Application's onCreate: logs that the start is done, with its tag.
 */
object StartupHook {
    @JvmStatic
    fun run(tag: String?) {
        Logger.i("StartupHook", "application created " + (tag ?: ""))
    }
}
