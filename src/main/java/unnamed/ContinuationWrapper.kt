/*
 * Wraps a caller's continuation as a scoped coroutine. A completed state is unwrapped and handed
 * back to that continuation, either directly or through its dispatcher with cancellation checks.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

open class ContinuationWrapper<T>(
    context: CoroutineContext,
    @JvmField val delegate: Continuation<T>
) : AbstractCoroutine<T>(context, true), CoroutineStackFrame {
    /**
     * Exposes the delegate as the parent frame so debug stack traces continue into the caller;
     * this frame adds no element of its own.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null
    final override fun isScopedCoroutine(): Boolean = true
    val job: Job?
        get() = context.get(Job.Key)

    override fun resumeUnderlying(state: Any?) {
        delegate.resumeWith(ResultWrapper.unwrapResult(state, delegate))
    }

    override fun dispatchResume(state: Any?) {
        CoroutineDispatchUtils.resumeCancellableWith(delegate.intercepted(), ResultWrapper.unwrapResult(state, delegate))
    }
}
