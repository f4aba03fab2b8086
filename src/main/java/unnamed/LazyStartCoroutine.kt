/*
 * Coroutine built not yet started (false passed to LaunchedCoroutine). Its body's continuation is
 * created up front with this object as both receiver and completion. onStart passes that
 * continuation to startUndispatched.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class LazyStartCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScopeProvider.() -> Unit
) : LaunchedCoroutine(parentContext, false) {
    private val continuation =
        block.createCoroutineUnintercepted(receiver = this, completion = this)
    override fun onStart() {
        startUndispatched(continuation,this)
    }
}
