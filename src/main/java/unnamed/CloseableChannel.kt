/*
 * Extends Deferred with offer and close, each reporting success as a Boolean.
 */
package unnamed

interface CloseableChannel<out T> : Deferred<T> {
    fun offer(value: @UnsafeVariance T): Boolean
    fun close(exception: Throwable): Boolean
}
