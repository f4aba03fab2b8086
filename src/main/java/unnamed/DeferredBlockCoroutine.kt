/*
 * Runs a suspend block as a lazy Deferred. The block becomes an unstarted continuation at
 * construction, and onStart hands it to ContinuationStarter.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

import kotlinx.coroutines.DeferredCoroutine

// Created inactive; the block only runs once the deferred is started.
class DeferredBlockCoroutine<T>(
    parentContext: CoroutineContext,
    block: suspend CoroutineScopeProvider.() -> T
) : DeferredCoroutine<T>(parentContext, false) {

    val continuation: Continuation<Unit>

    init {
        // This object is both the block's receiver and its completion, so the block's result
        // completes this deferred.
        continuation = block.createCoroutineUnintercepted(this, this)
    }

    override  fun onStart() {
        ContinuationStarter.startCancellable(continuation, this)
    }
}
