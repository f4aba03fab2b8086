@file:JvmName("CoroutineProbe")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Reports the creation of a coroutine to the debug probes.
 */
fun <T> probe(completion: Continuation<T>): Continuation<T> = probeCoroutineCreated(completion)
