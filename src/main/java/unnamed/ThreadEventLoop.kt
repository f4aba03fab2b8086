/*
 * Coroutine event-loop base tied to a single thread supplied by subclasses. Delayed tasks are
 * handed to DefaultExecutor, and unparkThread wakes the loop thread when another thread calls it.
 */
package unnamed

import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.EventLoopImplBase
import java.util.concurrent.locks.LockSupport

abstract class ThreadEventLoop : EventLoop() {

    fun scheduleDelayed(now: Long, delayedTask: EventLoopImplBase.DelayedTask) {
        // When assertions are enabled, DefaultExecutor itself may not schedule through this
        // method.
        if (Assertions.isEnabled() && this === DefaultExecutor) throw AssertionError()
        DefaultExecutor.schedule(now, delayedTask)
    }

    abstract val thread: Thread

    fun unparkThread() {
        val thread = thread
        if (Thread.currentThread() != thread) {
            // 仅在调用线程不是事件循环线程时唤醒它
            TimeSourceHolder.getTimeSource()?.unpark(thread) ?: LockSupport.unpark(thread)
        }
    }
}
