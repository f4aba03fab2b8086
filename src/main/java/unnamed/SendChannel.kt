package unnamed

import kotlin.DeprecationLevel

/**
 * Sender's interface to [Channel].
 *
 * @param E type of elements that can be sent to this channel.
 */
public interface SendChannel<in E> {
    /**
     * Sends the specified [element] to this channel, suspending the caller if needed.
     */
    public suspend fun send(element: E)

    /**
     * Returns `true` if the channel is full for sending elements.
     */
    @ExperimentalCoroutinesApi
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Will be removed in next releases without replacement"
    )
    /**
     * This is deprecated at ERROR level, so reading it fails to compile. Implementations must
     * still override it because it has no default.
     */
    public val isFull: Boolean

    /**
     * Clause for a select expression of the [send] suspending function.
     */
    public val onSend: SelectClause2<E, SendChannel<E>>

    /**
     * Adds [handler] as a handler for this channel close or cancellation.
     */
    @ExperimentalCoroutinesApi
    public fun invokeOnClose(handler: (Throwable?) -> Unit)

    /**
     * Tries to add the specified [element] to this channel without suspending.
     *
     * @return `true` if the element was added, `false` otherwise.
     */
    public fun offer(element: E): Boolean

    /**
     * Closes this channel with an optional [cause].
     *
     * @param cause The reason for closure, if any.
     * @return `true` in case of success, `false` otherwise.
     */
    public fun close(cause: Throwable? = null): Boolean

    /**
     * Returns `true` if the channel is closed for send.
     */
    @ExperimentalCoroutinesApi
    public val isClosedForSend: Boolean
}
