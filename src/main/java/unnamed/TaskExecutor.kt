package unnamed

/** Runs a download task's work; shutdown stops it. */
interface TaskExecutor {
    fun shutdown()
}
