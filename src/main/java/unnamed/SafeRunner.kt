package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs a request block in the caller's coroutine context and returns its result; an exception of the
 * block reaches the caller. The blocks' requests are suspend calls that do not block, and callers set
 * LiveData values inside them, so a block stays on its caller's dispatcher (the main one for a view model).
 */
object SafeRunner {
    @JvmStatic
    fun scope(): CoroutineDispatcher = CoroutineDispatchers.ioDispatcher

    suspend fun <T> runSafely(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    suspend fun <T> safeRun(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    suspend fun <T> run(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    suspend fun <T> execute(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
}
