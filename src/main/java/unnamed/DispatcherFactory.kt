/*
 * Creates coroutine dispatchers backed by FixedThreadPoolDispatcher. The single-thread variant is
 * a pool of one, and a count below one fails with IllegalArgumentException.
 */
package unnamed

import kotlinx.coroutines.ExecutorCoroutineDispatcher

@DelicateThreadApi fun newFixedThreadPoolContext(nThreads: Int, name: String): ExecutorCoroutineDispatcher {
    require(nThreads >= 1) { "Expected at least one thread, but $nThreads specified" }
    return FixedThreadPoolDispatcher(nThreads, name)
}

@DelicateThreadApi fun newSingleThreadContext(name: String): ExecutorCoroutineDispatcher = 
    newFixedThreadPoolContext(1, name)
