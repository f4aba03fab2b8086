/*
 * These helpers adapt flows and collectors to a coroutine context. wrapWithContext passes through
 * preserveContext, asChannelFlow reuses or wraps a flow, and withContextUndispatched starts a
 * block directly in a given context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.ThreadContextKt

fun <T> wrapWithContext(x: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> {
    return preserveContext(x, context)
}

/**
 * A flow that is already a ChannelFlow comes back as the same instance; anything else is wrapped
 * in a BufferedFlowOperator.
 */
fun <T> asChannelFlow(flow: FlowSource<T>): ChannelFlow<T> =
    flow as? ChannelFlow<T> ?: BufferedFlowOperator(flow)

/**
 * Runs [block] with [value] in [newContext] without dispatching,
 * switching the thread context for the duration of the call.
 */
suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any = ThreadContextKt.b(newContext),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { completion ->
    val c = ThreadContextKt.c(newContext, countOrElement)
    // The value from c is handed back to a in the finally block, so that pairing runs whether the
    // block returns, suspends or throws.
    try {
        block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(completion, newContext))
    } finally {
        ThreadContextKt.a(newContext, c)
    }
}

/**
 * Collectors of type ChannelEmitter or EmptyCollector are returned as they are; every other
 * collector is wrapped in UndispatchedContextCollector with emitContext.
 */
fun <T> preserveContext(x: FlowCollector<T>, emitContext: CoroutineContext): FlowCollector<T> =
    if (x !is ChannelEmitter<*> && x !is EmptyCollector<*>) UndispatchedContextCollector(x, emitContext) else x
