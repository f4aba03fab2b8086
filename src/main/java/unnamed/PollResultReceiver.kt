/*
 * A send operation that carries a fixed result and resumes a waiting continuation. tryResume
 * claims the continuation and returns a token, complete then finishes the resume with that token,
 * and resumeClosed fails the continuation with the channel's close cause instead.
 */
package unnamed

import kotlin.coroutines.resumeWithException

open class PollResultReceiver<E>(pollResult: E, @JvmField val cont: ResumableContinuation<Unit>) : SendOperation() {
    private val pollResult: E = pollResult

    override fun getResult(): E = pollResult
    override fun resumeClosed(closed: ClosedSend<*>) {
        cont.resumeWithException(closed.getCloseCause())
    }

    override fun complete() {
        cont.completeResume(RESUME_TOKEN)
    }

    /**
     * Returns null if the continuation cannot be claimed; otherOp is completed only after the
     * claim has succeeded.
     */
    override fun tryResume(otherOp: LockFreeNode.PrepareOperation?): NamedSymbol? {
        val token = cont.tryResume(Unit, otherOp?.affected) ?: return null
        if (Assertions.isEnabled() && token !== RESUME_TOKEN) throw AssertionError()
        if (otherOp != null) otherOp.complete()
        return RESUME_TOKEN
    }


    override fun toString(): String = DebugNames.simpleClassName(this) + "@" + DebugNames.identityHex(this) + "(" + getResult() + ")"
}
