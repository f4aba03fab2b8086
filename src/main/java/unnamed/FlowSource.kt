package unnamed

/**
 * A source of values that can be collected by an [x30] collector.
 */
interface FlowSource<T> {
    /**
     * Through `in T`, a collector of a supertype of T can receive these values.
     */
    @mg0
    suspend fun collect(collector: x30<in T>)
}
