package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the main-thread dispatcher.
 */
class MainDispatcherHolder {
    fun getDispatcher(): CoroutineDispatcher = Dispatchers.Main

    companion object {
        @JvmField
        val INSTANCE = MainDispatcherHolder()
    }
}
