/*
 * Job state that holds a node list and always reports itself inactive.
 */
package unnamed

class NewJob(
    override val list: NodeList
) : Incomplete {
    override val isActive: Boolean get() = false
    override fun toString(): String = if (DEBUG) list.getString("New") else super.toString()
}
