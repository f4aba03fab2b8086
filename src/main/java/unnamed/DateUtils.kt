package unnamed

/** Whether at least the given number of days have passed from then to now. */
object DateUtils {
    @JvmStatic
    fun isIntervalPassed(now: Long, then: Long, days: Int): Boolean = now - then >= days * 24L * 60 * 60 * 1000
}
