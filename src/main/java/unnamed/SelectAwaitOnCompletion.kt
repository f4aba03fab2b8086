package unnamed

import kotlinx.coroutines.JobSupport

/**
 * When the job completes, job.X0 is called with select and block, but only if select.trySelect()
 * returns true. The cause argument is ignored.
 */
class SelectAwaitOnCompletion<T, R>(
    job: JobSupport,
    @JvmField val select: SelectInstance<R>,
    @JvmField val block: suspend (T) -> R
) : JobHandleNode<JobSupport>(job) {
    override fun onCompletion(cause: Throwable?) {
        if (select.trySelect()) job.X0(select, block)
    }
    override fun invoke(cause: Throwable?) = onCompletion(cause)
    override fun toString(): String = "SelectAwaitOnCompletion[$select]"
}
