package unnamed

/**
 * Receives the values emitted by an upstream producer.
 */
public fun interface FlowCollector<in T> {

    /**
     * Emits [value] to this collector.
     */
    public suspend fun emit(value: T)
}
