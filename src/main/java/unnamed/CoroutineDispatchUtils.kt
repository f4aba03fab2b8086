/*
 * Resumes dispatched continuations, either by handing them to their dispatcher or by running them
 * on the current thread through the event loop obtained from ThreadEventLoops. resumeCancellable
 * wraps the result with an optional cancellation handler. It then either stores state and resume
 * mode on the continuation and dispatches it, or calls executeUnconfined. That function queues the
 * continuation when the loop is already active, and otherwise runs the block inline and drains
 * queued events. yieldUnconfined takes the same path with yielding enabled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

val UNDEFINED: Symbol = Symbol("UNDEFINED")

@JvmField
val REUSABLE_CLAIMED: Symbol = Symbol("REUSABLE_CLAIMED")

/**
 * Returns true only when the continuation was queued into an already active loop, and false both
 * when a yield found no queued work and when the block ran inline.
 */
fun DispatchedContinuation<*>.executeUnconfined(
    contState: Any?,
    mode: Int,
    doYield: Boolean = false,
    block: () -> Unit
): Boolean {
    if (CoroutineDebug.assertionsEnabled() && mode == -1) throw AssertionError() // invalid execution mode
    val eventLoop = ThreadEventLoops.eventLoop
    // When yielding and no other unconfined work is queued, nothing runs and false is
    // returned.
    if (doYield && !eventLoop.hasUnconfinedEvents()) return false
    return if (eventLoop.isUnconfinedLoopActive) {
        // Unconfined loop is active -- queue the continuation into it
        this.state = contState
        this.resumeMode = mode
        eventLoop.dispatchUnconfined(this)
        true // dispatched
    } else {
        // The use count is raised before the inline run and lowered in finally, so a throwing
        // block still leaves it balanced.
        eventLoop.incrementUseCount(unconfined = true)
        try {
            block()
            // Keeps draining work queued while block ran until processUnconfinedEvent reports
            // nothing left.
            while (eventLoop.processUnconfinedEvent()) {
            } // just run loop
        } catch (e: Throwable) {
            // Exceptions go to handleFatalException instead of propagating, so this path still
            // returns false.
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
        false
    }
}

/**
 * Continuations that are not DispatchedContinuation are resumed directly, and onCancellation is
 * then not used.
 */
@InternalApi
fun <T> Continuation<T>.resumeCancellable(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    when (this) {
        is DispatchedContinuation -> {
            val state = ResultWrapper.withCancellationHandler(result, onCancellation)
            if (dispatcher.isDispatchNeeded(context)) {
                this.state = state
                this.resumeMode = 1
                dispatcher.dispatch(context, this)
            } else {
                executeUnconfined(state, 1) {
                    // A job that is no longer active resumes the continuation with its cancellation
                    val job = context[Job.Key]
                    // An inactive job turns the resume into a failure carrying its cancellation
                    // cause, and the original result is not delivered.
                    val cancelled = if (job != null && !job.isActive) {
                        val cause = job.getCancellationException()
                        cancelCompletedResult(state, cause)
                        resumeWith(Result.failure(cause))
                        true
                    } else {
                        false
                    }
                    if (!cancelled) {
                        val continuationContext = context
                        // The coroutine's thread context is installed only for the resume and
                        // restored in finally, even if resumeWith throws.
                        val oldValue = updateThreadContext(continuationContext, countOrElement)
                        try {
                            continuation.resumeWith(result)
                        } finally {
                            restoreThreadContext(continuationContext, oldValue)
                        }
                    }
                }
            }
        }
        else -> resumeWith(result)
    }
}

/**
 * Returns false without running anything when no unconfined events are queued.
 */
fun DispatchedContinuation<Unit>.yieldUnconfined(): Boolean =
    executeUnconfined(Unit, 1, doYield = true) {
        run()
    }
