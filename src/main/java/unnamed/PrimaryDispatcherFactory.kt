package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Creates the dispatcher for CPU work.
 */
object PrimaryDispatcherFactory {
    @JvmStatic
    fun create(): CoroutineDispatcher = Dispatchers.Default
}
