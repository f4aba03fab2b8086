package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference, but that also holds a 32-bit hash of the referent.
 */
internal class HashedWeakReference<T>(
        ref: T,
        queue: ReferenceQueue<T>?
) : WeakReference<T>(ref, queue) {

    /** Hash of the referent.  */
    @JvmField
    val hash: Int = ref?.hashCode() ?: 0
}
