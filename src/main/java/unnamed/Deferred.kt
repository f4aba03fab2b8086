/*
 * A Job that also yields a T, read by awaiting, by select, or directly once completed.
 */
package unnamed

public interface Deferred<out T> : Job {
    public val onAwait: SelectRegistrar<T>

    public suspend fun await(): T

    @ExperimentalCoroutinesApi
    public fun getCompleted(): T

    @ExperimentalCoroutinesApi
    public fun getCompletionExceptionOrNull(): Throwable?
}
