package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Schedules timed events: resuming a continuation or running a block after a delay.
 */
@mg0
interface xs {
    /**
     * Resumes [continuation] after [timeMillis] milliseconds.
     */
    fun d(timeMillis: Long, continuation: fh<Unit>)

    /**
     * Runs [block] in [context] after [timeMillis] milliseconds and returns a handle for it.
     */
    fun e(timeMillis: Long, block: Runnable, context: CoroutineContext): sv {
        return `as`.a().e(timeMillis, block, context)
    }

    /**
     * Suspends for [time] milliseconds without blocking a thread; returns at once when [time] is not positive.
     */
    suspend fun g(time: Long) {
        // Zero or a negative time returns at once, without suspending and without calling d.
        if (time <= 0L) return
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val cancellable = gh<Unit>(continuation.intercepted(), 1)
            cancellable.x()
            d(time, cancellable)
            cancellable.C()
        }
    }
}
