/*
 * Checks whether a thread is a coroutine scheduler worker, and whether such a worker currently
 * holds a CPU permit.
 */
package unnamed

import kotlinx.coroutines.scheduling.CoroutineScheduler

@JvmName("isSchedulerWorker")
fun isSchedulerWorker(thread: Thread): Boolean = thread is CoroutineScheduler.Worker

@JvmName("mayNotBlock")
fun mayNotBlock(thread: Thread): Boolean =
    thread is CoroutineScheduler.Worker && thread.state == CoroutineScheduler.WorkerState.CPU_ACQUIRED
