/*
 * Wraps a ReceiveChannel as a ChannelFlow. With the default capacity -3, collect hands the
 * collector and channel straight to f, and produceImpl returns the channel itself. Any other
 * capacity, set through create, defers to ChannelFlow, and collectTo gives f a ChannelEmitter
 * around the producer scope. When consume is true, collect, produceImpl and broadcastImpl each
 * call checkAndMarkConsumed first, so one instance gives out its channel at most once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.f
import kotlinx.coroutines.flow.internal.ChannelFlow

class ConsumeAsFlow<T>(
    @JvmField val channel: ReceiveChannel<T>,
    @JvmField val consume: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Holds 0 until the channel is taken, then 1. AtomicIntegerFieldUpdater finds this field by
     * the name "consumed" and needs it to be a volatile Int, so renaming or retyping it breaks the
     * companion when the class loads.
     */
    @Volatile
    private var consumed = 0 // will be updated for consume == true

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == -3) {
            // we can use channel as is (more efficient)
            checkAndMarkConsumed()
            f(collector, channel, consume)
            return
        }
        // otherwise delegate to normal collection
        super.collect(collector)
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        ConsumeAsFlow(channel, consume, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): FlowSource<T>? = ConsumeAsFlow(channel, consume)

    override fun additionalToStringProps(): String = "channel=$channel"

    override fun broadcastImpl(scope: CoroutineScopeProvider, start: CoroutineStart): BroadcastChannel<T> {
        checkAndMarkConsumed()
        return super.broadcastImpl(scope, start)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        f(ChannelEmitter(scope), channel, consume)
    }

    override fun produceImpl(scope: CoroutineScopeProvider): ReceiveChannel<T> {
        checkAndMarkConsumed()
        // with capacity -3 the channel itself is handed out
        return if (capacity == -3) channel else super.produceImpl(scope)
    }

    // the channel may only be collected once when consume is set
    fun checkAndMarkConsumed() {
        // getAndSet returns the old value: the first call sees 0 and passes, and any later call
        // sees 1 and throws.
        if (consume && consumedUpdater.getAndSet(this, 1) != 0) {
            throw IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once")
        }
    }

    companion object {
        @JvmField
        val consumedUpdater: AtomicIntegerFieldUpdater<ConsumeAsFlow<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ConsumeAsFlow::class.java, "consumed")
    }
}
