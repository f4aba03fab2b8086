package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

abstract class Segment<S : Segment<S>>(
    /**
     * Unique id of this segment.
     */
    val id: Long,
    prev: S?,
    pointers: Int
) :
    nm<S>(prev) {
    /**
     * Number of cleaned slots (lower bits) and the pointers that refer to this segment (upper bits).
     */
    @Volatile
    private var cleanedAndPointers = pointers shl POINTERS_SHIFT

    /**
     * The state equals maxSlots only when no pointers remain and every slot is cleaned.
     */
    override fun g(): Boolean = cleanedAndPointers == maxSlots && !i()

    // Number of slots in this segment
    abstract val maxSlots: Int

    // returns `true` if a pointer was added, `false` if the segment is already logically removed
    fun tryIncPointers(): Boolean {
        while (true) {
            cleanedAndPointers.let { curState ->
                if (curState == maxSlots && !i()) return false
                // The CAS fails and the loop retries if the state changed since it was read, so no
                // pointer is added to a removed segment.
                if (UPDATER.compareAndSet(this, curState, curState + (1 shl POINTERS_SHIFT))) return true
            }
        }
    }

    // counts one more cleaned slot and calls [l] once the segment becomes logically removed
    fun onSlotCleaned() {
        // Only the increment that brings the state to exactly maxSlots triggers l().
        if (UPDATER.incrementAndGet(this) == maxSlots && !i()) l()
    }

    companion object{
        private val UPDATER = AtomicIntegerFieldUpdater.newUpdater(Segment::class.java,"cleanedAndPointers")

        // Shift of the pointers part
        private const val POINTERS_SHIFT = 16
    }

    // decrements pointers; returns `true` if this segment is then logically removed
    fun decPointers() = UPDATER.addAndGet(this, -(1 shl POINTERS_SHIFT)) == maxSlots && !i()
}
