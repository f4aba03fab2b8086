/*
 * Wraps a suspending block as a flow; each collection runs it against the collector.
 */
package unnamed

import kotlinx.coroutines.flow.AbstractFlow

class BlockFlow<T>(private val block: suspend ValueCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun e(collector: ValueCollector<T>) {
        block(collector)
    }
}
