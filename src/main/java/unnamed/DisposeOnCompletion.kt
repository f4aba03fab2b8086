/*
 * Job completion handler that disposes its handle once the job finishes, whatever the cause;
 * invoke simply forwards to onComplete.
 */
package unnamed

/**
 * Disposes [handle] when the job completes.
 */
internal class DisposeOnCompletion(
    job: Job,
    @JvmField val handle: CancellableSource
) : JobHandleNode<Job>(job) {

    override fun onComplete(cause: Throwable?) = handle.dispose()

    override fun invoke(cause: Throwable?) = onComplete(cause)

    override fun toString(): String = "DisposeOnCompletion[$handle]"
}
