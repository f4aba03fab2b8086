package unnamed

import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * Converts [Instant] values to and from ISO-8601 strings.
 *
 * Parsing expects a date-time with an offset; formatting writes an ISO instant.
 */
object InstantSerializer : StringCodec<Instant> {

    /**
     * Always writes UTC with a Z suffix, which decode accepts as an offset.
     */
    override fun encode(value: Instant): Any {
        return DateTimeFormatter.ISO_INSTANT.format(value)
    }

    /**
     * Input without an offset throws DateTimeParseException.
     */
    override fun decode(value: String): Instant {
        return Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(value))
    }

}
