/*
 * Guards used while collecting flows: a negative index signals Int overflow, and an abort
 * exception owned by another collector is rethrown.
 */
package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

@PublishedApi
internal fun checkIndexOverflow(index: Int): Int {
    if (index < 0) throw ArithmeticException("Index overflow has happened")
    return index
}

internal fun AbortFlowException.checkOwnership(owner: FlowCollector<*>) {
    if (this.owner !== owner) throw this
}
