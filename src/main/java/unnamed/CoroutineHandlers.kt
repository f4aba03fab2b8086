package unnamed

/**
 * Invokes this handler with the given cause.
 */
fun ((Throwable?) -> Unit).invokeHandler(cause: Throwable?) {
    this.invoke(cause);
}

/**
 * Returns this handler as a plain throwable callback.
 */
fun CancellationHandler.asHandler(): (Throwable?) -> Unit = this

/**
 * Returns this handler as a plain throwable callback.
 */
fun CancellableJob2.asHandler(): (Throwable?) -> Unit = this
