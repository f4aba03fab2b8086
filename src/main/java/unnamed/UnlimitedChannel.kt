/*
 * Channel with no buffer of its own: all four buffer flags report both empty and full, leaving
 * element handling to AbstractChannel.
 */
package unnamed

import kotlinx.coroutines.channels.AbstractChannel

internal open class UnlimitedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    protected final override val isBufferAlwaysEmpty: Boolean get() = true
    protected final override val isBufferEmpty: Boolean get() = true
    protected final override val isBufferAlwaysFull: Boolean get() = true
    protected final override val isBufferFull: Boolean get() = true
}
