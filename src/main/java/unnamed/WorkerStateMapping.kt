/*
 * Gives each of the five listed WorkerState values a case number from 1 to 5, indexed by ordinal.
 * Any other state stays 0. The Suppress annotation allows access to the library-internal enum.
 */
@file:JvmName("WorkerStateMapping")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.scheduling.CoroutineScheduler

/**
 * Case number of each [CoroutineScheduler.WorkerState], indexed by ordinal.
 */
@JvmField
val workerStateCases = IntArray(CoroutineScheduler.WorkerState.values().size).also {
    it[CoroutineScheduler.WorkerState.PARKING.ordinal] = 1
    it[CoroutineScheduler.WorkerState.BLOCKING.ordinal] = 2
    it[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal] = 3
    it[CoroutineScheduler.WorkerState.DORMANT.ordinal] = 4
    it[CoroutineScheduler.WorkerState.TERMINATED.ordinal] = 5
}
