package unnamed

/**
 * Invokes [handler] with the cause when cancelled.
 */
internal class InvokeOnCancel(
    private val handler: (Throwable?) -> Unit
) : JobBase() {
    override fun onCancel(cause: Throwable?) {
        // The cause is passed unchanged and may be null.
        handler.invoke(cause)
    }
    override fun toString() = "InvokeOnCancel[${handler.classSimpleName}@$hexAddress]"
}
