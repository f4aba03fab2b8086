package unnamed

/** Labels a thread with the class that started it, and returns the thread. */
object ThreadNames {
    @JvmStatic
    fun <T : Thread> setThreadName(thread: T, owner: String): T {
        thread.name = owner.removePrefix("\u200b") + "-" + thread.name
        return thread
    }
}
