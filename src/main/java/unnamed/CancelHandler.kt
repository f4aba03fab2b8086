/*
 * Declares abstract cancellation handlers that are called with an optional Throwable cause.
 */
package unnamed

public abstract class CancelHandler : (Throwable?) -> Unit {
    abstract fun onCancel(cause: Throwable?)
}

/** @suppress */
abstract class CancelHandler() : CancelHandlerBase(), JobHandle
