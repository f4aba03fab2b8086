package unnamed

/**
 * System.nanoTime() based timestamp source.
 */
object SystemNanoClock : TimestampSource() {
    /**
     * nanoTime is monotonic within one JVM; only differences between readings mean anything.
     */
    override fun getTimestamp(): Long = System.nanoTime()
}
