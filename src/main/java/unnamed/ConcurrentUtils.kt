/*
 * Small concurrency helpers: a reflective "remove on cancel" switch for scheduled executors, an
 * identity-based set, a copy-on-write list factory and a lock wrapper.
 */
package unnamed

import java.lang.reflect.Method
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.locks.ReentrantLock

/**
 * Looked up once when the file's properties are initialized. It is null when the method can't be
 * found, and trySetRemoveOnCancelPolicy then returns false.
 */
@JvmField
internal val setRemoveOnCancelPolicyMethod =
    try {
        ScheduledThreadPoolExecutor::class.java.getMethod(
            "setRemoveOnCancelPolicy",
            Boolean::class.java
        )
    } catch (t: Throwable) {
        null
    }

/**
 * Members are compared by reference (===), not equals, so two equal but distinct objects are both
 * kept.
 */
internal fun <E> newIdentitySet(expectedSize: Int): MutableSet<E> =
    Collections.newSetFromMap(IdentityHashMap<E, Boolean>(expectedSize))

// returns `true` if could set "remove on cancel" policy
internal fun Executor.trySetRemoveOnCancelPolicy(): Boolean {
    return try {
        // Any other kind of executor skips the call and returns false. Errors thrown by the
        // reflective invoke also give false.
        val scheduledThreadPoolExecutor = this as? ScheduledThreadPoolExecutor
        if (scheduledThreadPoolExecutor != null) {
            val method = setRemoveOnCancelPolicyMethod
            if (method != null) {
                method.invoke(scheduledThreadPoolExecutor, true)
                return true
            }
        }
        false
    } catch (t: Throwable) {
        false
    }
}

internal fun <E> newCopyOnWriteList(): MutableList<E> = CopyOnWriteArrayList()

/**
 * unlock runs in finally, so the lock is released even when action throws. Being inline lets
 * action return from the enclosing function.
 */
internal inline fun <T> ReentrantLock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

// Intentionally does nothing.
internal fun noOp() {}
