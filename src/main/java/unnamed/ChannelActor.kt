/*
 * A coroutine that owns a channel and closes it when its body ends. A normal Unit result closes
 * the channel without a cause, while cancellation closes it with the cancellation cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal open class ChannelActor<E>(
    parentContext: CoroutineContext, channel: ChannelBufferConfig<E>
) : ChannelCoroutineBase<E>(parentContext, channel, true),
    ProducerChannelScope<E> {

    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // report the cause when closing the channel did not take it
        if (!innerChannel().close(cause) && !handled) {
            ExceptionMerger.handleException(context, cause)
        }
    }

    override fun onValue(value: Unit) {
        innerChannel().close()
    }

}
