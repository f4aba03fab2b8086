package unnamed

/**
 * Combines ListFlow and FlowCollector, and adds flush, Boolean-returning offerValue and
 * getWaiters.
 */
internal interface ValueChannel<T> : ListFlow<T>, FlowCollector<T> {

    @ExperimentalApi
    fun flush()

    fun offerValue(value: T): Boolean

    fun getWaiters(): ValueHolder<Int>
}
