/*
 * A ListFlow that also exposes a read-only, covariant current value.
 */
package unnamed

interface ValueHolder<out T> : ListFlow<T> {
    val value: T
}
