/*
 * Node tied to a job; it always reports active, has no node list, and dispose hands itself to the
 * job's W0.
 */
package unnamed

import kotlinx.coroutines.JobSupport

public abstract class JobHandleNode<out J : gj0>(
    @JvmField public val job: J
) : CancellableJob(), CancellableSource, bf0 {
    override val isActive: Boolean get() = true
    override val nodeList: JobNodeList? get() = null
    public override fun dispose() = (job as JobSupport).W0(this)
}
