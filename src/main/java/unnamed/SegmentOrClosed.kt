/*
 * Holds either a segment or the CLOSED marker without boxing, comparing by identity. getSegment
 * throws IllegalStateException on CLOSED.
 */
package unnamed

@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {
    fun getSegment(): S {
        check(this.value !== CLOSED) { "Does not contain segment" }
        @Suppress("UNCHECKED_CAST")
        return value as S
    }

    val isClosed: Boolean get() = value === CLOSED
}
