package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs a request block off the main thread (on the IO dispatcher) and returns its result; an
 * exception of the block reaches the caller.
 */
object SafeRunner {
    @JvmStatic
    fun scope(): CoroutineDispatcher = CoroutineDispatchers.ioDispatcher

    suspend fun <T> runSafely(block: suspend CoroutineScope.() -> T): T = withContext(scope(), block)

    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T = withContext(scope(), block)

    suspend fun <T> safeRun(block: suspend CoroutineScope.() -> T): T = withContext(scope(), block)

    suspend fun <T> run(block: suspend CoroutineScope.() -> T): T = withContext(scope(), block)

    suspend fun <T> execute(block: suspend CoroutineScope.() -> T): T = withContext(scope(), block)
}
