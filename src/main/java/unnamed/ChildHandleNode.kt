/*
 * Links a JobSupport and childJob: invoke ignores its cause and passes job to
 * childJob.parentCancelled, while cancelWithCause hands the cause to job's g0.
 */
package unnamed

import kotlinx.coroutines.JobSupport

class ChildHandleNode(parent: JobSupport, @JvmField val childJob: ChildJob) : JobScope<JobSupport>(parent), CauseCancellable {
    override fun cancelWithCause(cause: Throwable): Boolean = job.g0(cause)
    override fun invoke(cause: Throwable?) = childJob.parentCancelled(job)
    override fun toString(): String = "ChildHandle[$childJob]"
}
