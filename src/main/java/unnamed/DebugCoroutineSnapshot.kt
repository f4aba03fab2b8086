/*
 * Reads each value from a DebugCoroutineInfoImpl once, when the snapshot is built, and keeps them
 * in read-only public properties next to the supplied coroutine context; the last stack trace
 * keeps lastObservedStackTrace as its JVM getter name.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

@PublishedApi
internal class DebugCoroutineSnapshot(source: DebugCoroutineInfoImpl, public val context: CoroutineContext) {
    public val creationStackFrame: CoroutineStackFrame? = source.b()
    public val sequenceNumber: Long = source.f
    public val creationStackTrace: List<StackTraceElement> = source.c()
    public val state = source.e()
    public val lastObservedThread = source.c
    public val lastObservedFrame: CoroutineStackFrame? = source.d()
    @get:JvmName("lastObservedStackTrace")
    public val lastObservedStackTrace: List<StackTraceElement> = source.f()
}
