/*
 * This completion node passes the cause, which is null or a Throwable, straight to handler through
 * both invoke and onCompletion.
 */
package unnamed

class InvokeOnCompletion(
    job: Job,
    @JvmField val handler: (Throwable?) -> Unit
) : JobHandleNode<Job>(job) {
    override fun onCompletion(cause: Throwable?) = handler.invoke(cause)
    override fun invoke(cause: Throwable?) = onCompletion(cause)
    override fun toString(): String = "InvokeOnCompletion[${DebugUtils.classSimpleName(this)}@${DebugUtils.hexAddress(this)}]"
}
