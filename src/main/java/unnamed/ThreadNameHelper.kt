package unnamed

/** Names a thread (for the logs) and gives it back, so the caller can start it. */
object ThreadNameHelper {
    @JvmStatic
    fun <T : Thread> setThreadName(thread: T, name: String): T {
        thread.name = name
        return thread
    }
}

object ThreadRenamer {
    @JvmStatic
    fun <T : Thread> setThreadName(thread: T, name: String): T = ThreadNameHelper.setThreadName(thread, name)
}
