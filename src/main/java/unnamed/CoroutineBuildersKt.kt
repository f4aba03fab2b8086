/*
 * These builders are thin wrappers: each one hands its arguments unchanged to CommonBuildersKt or
 * BlockingRunnerKt and returns that call's result. The nullable Default variants also pass mask
 * and marker straight through, so any defaulting happens in the delegate. Scope and job behaviour
 * therefore come from the delegates, not from this code.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart

fun <T> CoroutineScopeProvider.async(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScopeProvider.() -> T
): Deferred<T> {
    // The receiver becomes the delegate's first argument, so callers can write scope.async(...)
    // instead of calling CommonBuildersKt.async(...) directly.
    return CommonBuildersKt.async(this, context, start, block)
}

fun asyncDefault(
    scope: CoroutineScopeProvider?,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: (suspend CoroutineScopeProvider.() -> Any?)?,
    mask: Int,
    marker: Any?
): Deferred<*>? {
    return CommonBuildersKt.asyncDefault(scope, context, start, block, mask, marker)
}

suspend fun <T> withDispatcher(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScopeProvider.() -> T
): T {
    return CommonBuildersKt.withDispatcher(dispatcher, block)
}

/**
 * This makes the same call as withDispatcher but with an untyped result, so callers must cast the
 * returned Any? themselves.
 */
suspend fun withDispatcherInline(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScopeProvider.() -> Any?
): Any? {
    return CommonBuildersKt.withDispatcher(dispatcher, block)
}

fun CoroutineScopeProvider.launch(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScopeProvider.() -> Unit
): Job {
    return CommonBuildersKt.launch(this, context, start, block)
}

fun launchDefault(
    scope: CoroutineScopeProvider?,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: (suspend CoroutineScopeProvider.() -> Unit)?,
    mask: Int,
    marker: Any?
): Job? {
    return CommonBuildersKt.launchDefault(scope, context, start, block, mask, marker)
}

@Throws(InterruptedException::class)
fun <T> runBlocking(
    context: CoroutineContext,
    block: suspend CoroutineScopeProvider.() -> T
): T {
    return BlockingRunnerKt.runBlocking(context, block)
}

@Throws(InterruptedException::class)
fun runBlockingDefault(
    context: CoroutineContext?,
    block: (suspend CoroutineScopeProvider.() -> Any?)?,
    mask: Int,
    marker: Any?
): Any? {
    return BlockingRunnerKt.runBlockingDefault(context, block, mask, marker)
}

suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScopeProvider.() -> T
): T {
    return CommonBuildersKt.withContext(context, block)
}
