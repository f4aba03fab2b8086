/*
 * Builds an Instant from epoch seconds plus a nanosecond adjustment that Instant normalizes.
 */
package unnamed

import java.time.Instant

object TimeUtils3 {
    @JvmStatic
    fun instantOf(epochSecond: Long, nano: Long): Instant {
        return Instant.ofEpochSecond(epochSecond, nano)
    }
}
