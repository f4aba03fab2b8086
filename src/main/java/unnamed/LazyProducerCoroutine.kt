/*
 * Producer coroutine whose block is created up front but only run on demand. Every send, offer,
 * select registration and cancel calls start() first, and onStart runs the prepared block without
 * dispatching.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class LazyProducerCoroutine<E>(parentContext: CoroutineContext, channel: Channel<E>,
                                        block: suspend ProducerScope<E>.() -> Unit
) : ProducerCoroutine<E>(parentContext, channel, false),
    SelectClause<E, SendChannel<E>> {
    /**
     * Created once with this object as both receiver and completion, so the block runs as this
     * producer's own coroutine.
     */
    private val completion = block.createCoroutineUnintercepted(this, this)

    override suspend fun send(element: E) {
        start()
        super.send(element)
    }

    /**
     * On start the block runs undispatched in the calling thread.
     */
    override fun onStart() {
        completion.startUndispatched(this)
    }

    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }

    override fun <R> registerClause(select: SelectInstance<R>, param: E, block: suspend (SendChannel<E>) -> R) {
        start()
        super.asSelectClause().registerClause(select, param, block)
    }

    /**
     * Cancels first and only then starts, so a block that never ran still gets started; the return
     * value reflects only the cancel result.
     */
    override fun cancel(cause: Throwable?): Boolean {
        val cancelled = super.cancel(cause)
        start()
        return cancelled
    }

    override fun asSelectClause(): SelectClause<E, SendChannel<E>> = this
}
