/*
 * Decides whether a flow may run and supplies the continuations tied to it.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class FlowHandler<F> {
    abstract fun canRun(flow: F): Boolean

    abstract fun getContinuations(flow: F): Array<Continuation<Unit>?>
}
