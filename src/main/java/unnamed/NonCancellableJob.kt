/*
 * A Job that is never cancelled and never finishes. It reports itself as active and not completed
 * or cancelled. cancel does nothing and start returns false. Completion handlers and children get
 * NonDisposableHandle and are never stored or called. join, onJoin and getCancellationException
 * throw, since there is no end state to wait for or report.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.DeprecationLevel
import kotlin.coroutines.AbstractCoroutineContextElement

object NonCancellableJob : AbstractCoroutineContextElement(Job), Job {
    @mg0
    override val isActive: Boolean get() = true
    @mg0
    override val isCompleted: Boolean get() = false
    @mg0
    override val isCancelled: Boolean get() = false
    @mg0
    override fun getCancellationException(): CancellationException =
        throw IllegalStateException("This job is always active")
    @mg0
    override fun start(): Boolean = false
    /**
     * The handler is dropped without being stored or called.
     */
    @mg0
    override fun invokeOnCompletionHandler(handler: (Throwable?) -> Unit): CancellableSource =
        NonDisposableHandle
    @mg0
    override fun cancel(cause: CancellationException?) {}
    @mg0
    override suspend fun join() = throw UnsupportedOperationException("This job is always active")
    @mg0
    @get:mg0
    override val onJoin: ChannelSelect
        get() = throw UnsupportedOperationException("This job is always active")
    @mg0
    override fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit
    ): CancellableSource = NonDisposableHandle
    /**
     * Hidden from source callers and kept only so existing binaries still link. It always returns
     * false.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    override fun cancel(cause: Throwable?): Boolean = false
    override val children: Sequence<Job>
        get() = emptySequence()
    /**
     * The child is not tracked, so this job never cancels it.
     */
    @mg0
    override fun attachChild(child: ChannelJob): CauseCancellable = NonDisposableHandle
    override fun toString(): String = "NonCancellable"
}
