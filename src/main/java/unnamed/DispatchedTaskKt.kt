/*
 * Routes a DispatchedTask's result in one of three ways: dispatch hands the task to its
 * dispatcher, runs it through the thread's unconfined event loop, or calls resume directly. resume
 * builds a Result from the taken state. executeUnconfined and runInEventLoop wrap their work in
 * use-count calls and drain queued unconfined events. The mode constants pick among these paths.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.internal.ThreadContextKt

internal val Int.isCancellableMode get() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

@Suppress("NOTHING_TO_INLINE")
internal inline fun Int.isReusableMode(): Boolean = this == MODE_CANCELLABLE_REUSABLE

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    if (Assertions.assertionsEnabled && mode == MODE_UNINITIALIZED) throw AssertionError() // invalid mode value for this method
    val delegate = delegate
    val undispatched = mode == MODE_UNDISPATCHED
    // The dispatcher path needs a DispatchedContinuation delegate and matching cancellability. For
    // example, mode 2 against resumeMode 1 qualifies, while mode 0 against resumeMode 1 goes to
    // resume.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            executeUnconfined()
        }
    } else {
        resume(delegate, undispatched)
    }
}

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // The taken state yields either an exception, giving a failure Result, or a successful value.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null)
        Result.failure(exception)
    else
        Result.success(getSuccessfulResult(state))
    when {
        undispatched -> {
            // resume within the continuation's thread context
            val dispatched = delegate as DispatchedContinuation<T>
            val context = dispatched.context
            val oldValue = ThreadContextKt.c(context, dispatched.threadContextState)
            // The finally hands oldValue back to ThreadContextKt.a even when resumeWith throws.
            try {
                dispatched.continuation.resumeWith(result)
            } finally {
                ThreadContextKt.a(context, oldValue)
            }
        }
        else -> delegate.resumeWith(result)
    }
}

internal fun <T> DispatchedTask<T>.executeUnconfined() {
    val eventLoop = ThreadEventLoops.eventLoop
    // When an unconfined loop is already active on this thread, the task is queued for that loop
    // instead of being run inline.
    if (eventLoop.isUnconfinedLoopActive()) {
        eventLoop.enqueueUnconfined(this)
    } else {
        eventLoop.incrementUseCount(true)
        try {
            resume(delegate, true)
            while (eventLoop.processUnconfinedEvent()) { /* just run the loop */
            }
        } catch (e: Throwable) {
            // Throwables from the resume or the drain go to handleFatalException, and the finally
            // still decrements the use count.
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}


internal fun Continuation<*>.resumeWithStackTrace(exception: Throwable) {
    // Recovery applies only when recoverStackTraces is set and the receiver is a
    // CoroutineStackFrame; otherwise the exception passes unchanged.
    val recovered = if (Assertions.recoverStackTraces && this is CoroutineStackFrame)
        StackTraceRecovery.recoverFromStackFrame(exception, this)
    else exception
    resumeWith(Result.failure(recovered))
}

internal inline fun <T> DispatchedTask<T>.runInEventLoop(eventLoop: EventLoop, block: () -> Unit) {
    eventLoop.incrementUseCount(true)
    try {
        block()
        while (eventLoop.processUnconfinedEvent()) { /* just run the loop */
        }
    } catch (e: Throwable) {
        handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(true)
    }
}

/**
 * dispatch rejects -1 when assertions are enabled.
 */
internal const val MODE_UNINITIALIZED = -1
internal const val MODE_DEFAULT = 0
@PublishedApi
internal const val MODE_CANCELLABLE = 1
internal const val MODE_CANCELLABLE_REUSABLE = 2
internal const val MODE_UNDISPATCHED = 4
