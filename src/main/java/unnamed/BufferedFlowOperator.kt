/*
 * Wraps an upstream flow in a kotlinx ChannelFlowOperator so that buffer and context settings can
 * be fused onto it. Collecting it forwards each upstream element straight to the collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

/**
 * Channel flow operator that passes the upstream flow through unchanged.
 */
class BufferedFlowOperator<T>(
    flow: FlowSource<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    /**
     * Fusion calls this to copy the operator with new settings around the same upstream.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = BufferedFlowOperator<T>(flow, context, capacity, onBufferOverflow)

    /**
     * Returning the upstream lets fusion drop this wrapper when no channel is needed.
     */
    override fun dropChannelOperators(): FlowSource<T> = flow

    override suspend fun flowCollect(collector: FlowSink<T>) {
        flow.collect(collector)
    }
}
