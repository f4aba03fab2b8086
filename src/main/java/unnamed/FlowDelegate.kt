/*
 * Wraps a ListFlow by delegating its members to upstream, exposes upstream's items as a
 * ListSource, and routes buffer requests through fuseFlow with this wrapper.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class FlowDelegate<T>(@JvmField val upstream: ListFlow<T>) : ListFlow<T> by upstream, ListSource<T>, Bufferable<T> {
    override fun buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): FlowSource<T> =
        fuseFlow(this, context, capacity, onBufferOverflow)
    override val items: List<T> get() = upstream.items
}
