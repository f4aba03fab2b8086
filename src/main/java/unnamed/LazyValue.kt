package unnamed

/**
 * A value made on the first get() and kept.
 */
fun interface LazyValue<T> {
    fun get(): T
}
