/*
 * Wraps a continuation so that a ChildCancelledException always counts as ignorable. Any other
 * cause goes to cancelWithCause, and that call's Boolean result decides.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChildCancelledException

private class ChildAwareCoroutine<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ContinuationWrapper<T>(context, uCont) {
    override fun ignoreCancellationException(cause: Throwable): Boolean = when (cause) {
        is ChildCancelledException -> true
        else -> cancelWithCause(cause)
    }
}
