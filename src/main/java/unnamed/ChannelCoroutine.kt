/*
 * Runs a producer coroutine that writes to a channel and that ties the channel's fate to its own.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channel: ChannelBufferConfig<E>,
    active: Boolean
) : AbstractChannelCoroutine<E>(parentContext, channel, active), ProducerScope<E> {

    /**
     * Passes the failure to handleCoroutineException and returns true to mark it as handled.
     */
    override fun handleException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }

    /**
     * For example, an IOException cause becomes "<SimpleName> was cancelled" with the IOException
     * as its cause. A null cause stays null.
     */
    override fun onCancelled(cause: Throwable?) {
        // 非CancellationException的原因包装后再取消通道
        receiveEndpoint.cancelInternal(cause?.let {
            it as? CancellationException ?: ExceptionUtils.create(
                "${this@ChannelCoroutine.classSimpleName} was cancelled",
                it
            )
        })
    }
}
