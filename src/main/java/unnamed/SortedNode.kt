/*
 * Abstract node ordered by the priority of its atomic operation. isBefore is true only when both
 * nodes have an operation and this node's priority is lower.
 */
package unnamed

abstract class SortedNode {
    abstract fun getNode(): AtomicOperation<*>?
    abstract fun perform(affected: Any?): Any?

    fun isBefore(that: SortedNode): Boolean {
        val thisNode = this@SortedNode.getNode()
        val thatNode = that.getNode()
        return thisNode != null && thatNode != null && thisNode.getPriority() < thatNode.getPriority()
    }

    override fun toString(): String = DebugNames.simpleClassName(this) + "@" + DebugNames.identityHex(this)
}
