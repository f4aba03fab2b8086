package unnamed

/**
 * Whether a time window of some days, begun at a past moment, has run out.
 */
object TimeWindowUtils {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** True when at least [days] days lie between [since] and [now] (both in ms). */
    @JvmStatic
    fun isExpired(now: Long, since: Long, days: Int): Boolean = now - since >= days * DAY_MILLIS
}
