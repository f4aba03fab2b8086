/*
 * Collector slot for a SharedFlowImpl that uses index -1 as its free marker. canRun claims a free
 * slot by storing flow.Z(); getContinuations returns the slot to free before passing the old index
 * to flow.Y.
 */
package unnamed

import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.SharedFlowImpl

class SharedFlowCollectorSlot : FlowHandler<SharedFlowImpl<*>>() {

    @JvmField
    var index = -1L

    @JvmField
    var continuation: Continuation<Unit>? = null

    override fun canRun(flow: SharedFlowImpl<*>): Boolean {
        // a slot that already holds an index is in use
        if (index >= 0L) return false
        // Storing a value of 0 or more marks the slot taken, so a second canRun call returns false
        // until getContinuations resets it.
        index = flow.Z()
        return true
    }

    override fun getContinuations(flow: SharedFlowImpl<*>): Array<Continuation<Unit>> {
        if (DebugSettings.assertionsEnabled() && index < 0L) {
            throw AssertionError()
        }
        // The index is copied before the reset because the fields must be cleared and the old
        // value still passed to flow.Y.
        val index = this.index
        this.index = -1L
        this.continuation = null
        return flow.Y(index)
    }
}
