package unnamed

import java.util.concurrent.CancellationException

/**
 * Sending side of a channel whose elements can be received through subscriptions.
 */
@ExperimentalCoroutinesApi
public interface Channel<E> : SendChannel<E> {
    /**
     * Cancels this channel with an optional [cause].
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    public fun cancel(cause: Throwable? = null): Boolean

    /**
     * Cancels this channel with an optional [cause].
     */
    public fun cancel(cause: CancellationException? = null)

    /**
     * Opens a new [ReceiveChannel] that receives elements sent to this channel.
     */
    public fun openSubscription(): ReceiveChannel<E>
}
