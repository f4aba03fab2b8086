/*
 * Chooses a channel implementation from a capacity and an overflow policy, treating 0,
 * Int.MAX_VALUE, -1 and -2 as special capacities and any other value as a buffer size.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow

@Suppress("FunctionName")
public object ChannelFactory {
    /**
     * Hidden overload with the old signature; it delegates with SUSPEND as the overflow policy.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.4.0, binary compatibility with earlier versions")
    public fun <E> ChannelBufferConfig(
        capacity: Int = 0,
    ) = ChannelBufferConfig<E>(capacity, BufferOverflow.SUSPEND)
    public fun <E> ChannelBufferConfig(
        capacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        onUndeliveredElement: ((E) -> Unit)? = null
    ): ChannelBufferConfig<E> =
        when (capacity) {
            // At capacity 0 only SUSPEND gives UnlimitedChannel; any other policy gets a
            // one-element BoundedChannel.
            0 -> when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> UnlimitedChannel(onUndeliveredElement)
                else -> BoundedChannel(1, onBufferOverflow, onUndeliveredElement)
            }
            Int.MAX_VALUE -> OrderedChannel(onUndeliveredElement)
            // conflated
            -1 -> {
                // Throws IllegalArgumentException for -1 with any policy other than SUSPEND.
                require(onBufferOverflow == BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                LatestValueChannel(onUndeliveredElement)
            }
            -2 -> {
                // With SUSPEND the size comes from ChannelBufferConfig.defaultCapacity; with a
                // dropping policy the buffer holds one element.
                val capacity = if (onBufferOverflow == BufferOverflow.SUSPEND) ChannelBufferConfig.defaultCapacity else 1
                BoundedChannel(capacity, onBufferOverflow, onUndeliveredElement)
            }
            else -> {
                // A one-element buffer that drops the oldest behaves like keeping only the latest
                // value, so it maps to LatestValueChannel; capacity 1 with DROP_LATEST still gets
                // a BoundedChannel.
                if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
                    LatestValueChannel(onUndeliveredElement)
                else
                    BoundedChannel(capacity, onBufferOverflow, onUndeliveredElement)
            }
        }
}
