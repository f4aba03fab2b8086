package unnamed

/** Whether at least intervalMillis have passed from then to now. */
object DateUtils {
    @JvmStatic
    fun isIntervalPassed(now: Long, then: Long, intervalMillis: Long): Boolean = now - then >= intervalMillis
}
