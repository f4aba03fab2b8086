/*
 * Cancellation handler that empties one slot of a PermitSegment when the job it is attached to is
 * cancelled.
 */
package unnamed

class CancelSemaphoreAcquisitionHandler(
    private val segment: PermitSegment,
    private val index: Int
) : JobBase() {
    override fun onCancel(cause: Throwable?) {
        segment.clearSlot(index)
    }

    /**
     * Calling the handler as a function does the same work as onCancel.
     */
    override fun invoke(cause: Throwable?) = onCancel(cause)

    override fun toString(): String = "CancelSemaphoreAcquisitionHandler[$segment, $index]"
}
