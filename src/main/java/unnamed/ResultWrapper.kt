/*
 * Converts between Result and a raw state in which a failure is an ExceptionHolder: unwrapResult
 * reads the state back, and wrapFailure and withCancellationHandler build it. When stack recovery
 * is enabled and the continuation is a CoroutineStackFrame, the exception's stack trace is rebuilt
 * against that frame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@Suppress("UNCHECKED_CAST")
fun <T> unwrapResult(state: Any?, uCont: Continuation<T>): Result<T> {
    return if (state is ExceptionHolder) {
        Result.failure(
            if (isStackRecoveryEnabled() && uCont is CoroutineStackFrame) recoverStackTrace(state.cause, uCont) else state.cause
        )
    } else {
        Result.success(state as T)
    }
}

fun <T> wrapFailure(result: Result<T>, caller: CallerContinuation<*>): Any? {
    val exception = result.exceptionOrNull()
    return if (exception != null) ExceptionHolder(
        if (isStackRecoveryEnabled() && caller is CoroutineStackFrame) recoverStackTrace(exception, caller) else exception
    ) else result.getOrNull()
}

fun <T> Result<T>.withCancellationHandler(onCancellation: ((Throwable) -> Unit)? = null): Any? {
    val exception = exceptionOrNull()
    if (exception == null) {
        // A success with a handler is wrapped in CompletedWithCancellation; otherwise the bare
        // value is returned.
        return if (onCancellation != null)
            CompletedWithCancellation(getOrNull(), onCancellation)
        else
            getOrNull()
    } else {
        return ExceptionHolder(exception)
    }
}
