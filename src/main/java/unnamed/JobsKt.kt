/*
 * Defines coroutine builders. SupervisorJob makes a SupervisorJobImpl under an optional parent,
 * and coroutineScope runs a block in a scope built on the caller's own context and continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.JvmName

fun SupervisorJob(parent: Job? = null): CompletableJob {
    return SupervisorJobImpl(parent)
}

@Deprecated(level = DeprecationLevel.HIDDEN,
    message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
/**
 * This gives the hidden overload the JVM name SupervisorJob with a Job return type, so older
 * compiled callers expecting that signature still link.
 */
@JvmName("SupervisorJob")
@Suppress("DEPRECATION_ERROR")
public fun SupervisorJobLegacy(parent: Job? = null): Job =
    SupervisorJob(parent)

suspend fun <R> coroutineScope(block: suspend CoroutineScopeProvider.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = CoroutineScopeImpl(uCont.context, uCont)
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }
