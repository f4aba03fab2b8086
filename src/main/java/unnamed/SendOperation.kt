/*
 * Lock-free list node for a pending send, which subclasses complete, resume or cancel.
 */
package unnamed

internal abstract class SendOperation: LockFreeNode() {
    abstract fun resumeClosed(closed: ClosedSend<*>)
    abstract fun tryResume(otherOp: LockFreeNode.d?): NamedSymbol?
    open fun onCancelled() {}
    abstract val result: Any?
    abstract fun complete()
}
