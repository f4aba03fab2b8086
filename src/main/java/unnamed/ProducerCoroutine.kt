/*
 * A coroutine that produces into a channel. Its block is wrapped as an unintercepted continuation
 * when the coroutine is constructed and started undispatched in onStart. Opening a subscription
 * starts the coroutine.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>,
    block: suspend ProducerScope2<E>.() -> Unit
) : AbstractChannelCoroutine<E>(parentContext, channel, false) {
    private val block: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        block.startUndispatched(this)
    }

    override fun openSubscription(): ReceiveEndpoint<E> {
        // Subscribes before calling start, so the new subscription is already open when the
        // producer starts sending.
        val subscription = channel.openSubscription()
        start()
        return subscription
    }
}
