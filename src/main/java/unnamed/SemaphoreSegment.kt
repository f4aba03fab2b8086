package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.sync.e
import kotlinx.coroutines.sync.h

/**
 * Holds a fixed-length atomic slot array whose size matches maxSlots. It offers plain,
 * compare-and-set and swap access, and clearSlot writes a marker value before reporting the
 * cleanup.
 */
internal class SemaphoreSegment(
    id: Long, prev: SemaphoreSegment?, pointers: Int,
) : Segment<SemaphoreSegment>(id, prev, pointers) {
    override val maxSlots: Int
        get() = h()
    @JvmField
    var slots = AtomicReferenceArray<Any?>(h())

    fun getSlot(index: Int) = slots[index]

    fun setSlot(index: Int, value: Any?) {
        slots[index] = value
    }

    /**
     * Returns true only if the slot still held from; compareAndSet compares by reference, so an
     * equal but distinct object fails.
     */
    fun casSlot(index: Int, from: Any?, to: Any?) =
        slots.compareAndSet(index, from, to)

    fun getAndSetSlot(index: Int, value: Any?) =
        slots.getAndSet(index, value)

    fun clearSlot(index: Int) {
        // The slot takes the e() value before the cleaned-slot count is incremented.
        slots[index] = e()
        onSlotCleaned()
    }

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
