package unnamed

import java.util.concurrent.Future

/**
 * Cancels a specified [future] when this job is cancelled.
 */
internal class CancelFutureOnCancel(private val future: Future<*>) : JobBase() {
    override fun onCancel(cause: Throwable?) {
        // Passing false leaves a task that is already running uninterrupted.
        future.cancel(false)
    }
    override fun toString() = "CancelFutureOnCancel[$future]"
}
