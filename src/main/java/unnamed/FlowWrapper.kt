/*
 * Wraps another ValueHolder so that it can also be offered as a Bufferable and a ListSource.
 * Reading the current value, reading the cached values and collecting all pass straight to the
 * delegate, while fuse hands the wrapper itself to FlowFusion.
 */
package unnamed

import androidx.annotation.NonNull
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow

// 包装另一个 ValueHolder，取值、缓存和收集都委托给它
class FlowWrapper<T>(
    @NonNull private val delegate: ValueHolder<T>
) : ValueHolder<T>, Bufferable<T>, ListSource<T> {

    @NonNull
    override fun fuse(@NonNull context: CoroutineContext, capacity: Int, @NonNull onBufferOverflow: BufferOverflow): FlowSource<T> {
        return FlowFusion.fuseFlow(this, context, capacity, onBufferOverflow)
    }

    @NonNull
    override fun cachedValues(): List<T> {
        return delegate.cachedValues()
    }

    @InternalFlowApi
    override suspend fun collect(collector: ValueCollector<T>) {
        delegate.collect(collector)
    }

    override val value: T get() = delegate.value
}
