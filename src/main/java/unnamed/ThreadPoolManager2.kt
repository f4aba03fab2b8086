/*
 * Runs tasks on a single pool of up to ten threads. execute creates the pool on first use, so
 * initExecutor need not be called first.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 懒加载创建的共享线程池
 */
object ThreadPoolManager2 {
    /**
     * Volatile so that threads passing the unlocked check see a fully built executor.
     */
    @Volatile
    private var executor: ExecutorService? = null
    fun initExecutor() {
        if (executor == null) {
            synchronized(ThreadPoolManager2::class.java) {
                // The second check under the lock stops two racing threads from each creating a
                // pool. With allowCoreThreadTimeOut and a 10 ms keep-alive, idle threads end
                // almost at once, so the pool can shrink to zero and start new threads for later
                // tasks.
                if (executor == null) {
                    // With an unbounded LinkedBlockingQueue, extra tasks wait in the queue, so at
                    // most 10 tasks run at once.
                    executor = ThreadPoolExecutor(
                        10,  //corePoolSize
                        10,  //maximumPoolSize
                        10,  //keepAliveTime
                        TimeUnit.MILLISECONDS,
                        LinkedBlockingQueue(),
                        NamedThreadFactory()
                    ).apply { allowCoreThreadTimeOut(true) }
                }
            }
        }
    }

    fun execute(runnable: Runnable?) {
        if (executor == null) {
            initExecutor()
        }
        // Non-null once initExecutor has run. ThreadPoolExecutor throws NullPointerException for a
        // null runnable.
        executor!!.execute(runnable)
    }

    private class NamedThreadFactory : ThreadFactory {
        private val threadNumber = AtomicInteger(1)
        private val group: ThreadGroup
        private val namePrefix: String
        /**
         * Threads are numbered from 1 within each factory, so the first factory's first thread is
         * named "xn-1-thread-1". Each thread is forced to non-daemon and normal priority whatever
         * the creating thread had.
         */
        override fun newThread(r: Runnable): Thread {
            val thread =
                Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0L)
            if (thread.isDaemon) thread.isDaemon = false
            if (thread.priority != Thread.NORM_PRIORITY) thread.priority = Thread.NORM_PRIORITY
            return thread
        }

        companion object {
            /**
             * Shared by all factories, so each factory gets its own pool number in its name
             * prefix.
             */
            private val poolNumber = AtomicInteger(1)
        }

        init {
            val s = System.getSecurityManager()
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the constructing thread.
            group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
            namePrefix = "xn-" + poolNumber.getAndIncrement() + "-thread-"
        }
    }
}
