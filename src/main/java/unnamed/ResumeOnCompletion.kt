/*
 * Job completion handler that resumes the given continuation with Unit whether it is invoked or
 * notified, ignoring the cause.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnCompletion(
    job: Job,
    val continuation: Continuation<Unit>
) : JobHandleNode<Job>(job) {
    override fun onCompletion(cause: Throwable?) = continuation.resume(Unit)
    override fun invoke(cause: Throwable?) = onCompletion(cause)
    override fun toString() = "ResumeOnCompletion[$continuation]"
}
