package unnamed

// -1 selects the conflated channel, -2 a buffered one with the default capacity
public fun <E> createBroadcastChannel(capacity: Int): Broadcaster<E> = when (capacity) {
    -1 -> ConflatedBroadcaster()
    // Only 0 and Int.MAX_VALUE are rejected. Any other value, including negatives besides -1 and
    // -2, goes straight to ArrayBroadcaster.
    0 -> throw IllegalArgumentException("Unsupported 0 capacity for BroadcastChannel")
    Int.MAX_VALUE -> throw IllegalArgumentException("Unsupported UNLIMITED capacity for BroadcastChannel")
    -2 -> ArrayBroadcaster(ChannelBufferConfig.Defaults.getDefaultBufferCapacity())
    else -> ArrayBroadcaster(capacity)
}
