/*
 * Holds the app-wide coroutine dispatchers: Dispatchers.Main for UI work, Dispatchers.Default for
 * CPU work and Dispatchers.IO for blocking work, each exposed several ways for Java callers.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 全局协程调度器
 */
object CoroutineDispatchers {
    /**
     * The JvmName renames this getter so its JVM name does not clash with getScope() below; the
     * same holds for mainDispatcher and main.
     */
    @JvmStatic
    @get:JvmName("scopeDispatcher")
    val scope: CoroutineDispatcher
        get() = Dispatchers.Main

    @JvmStatic
    fun getScope(): CoroutineDispatcher = scope

    @JvmStatic
    val primaryDispatcher: CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    @get:JvmName("mainDispatcherValue")
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun getMainDispatcher(): CoroutineDispatcher = mainDispatcher

    @JvmStatic
    @get:JvmName("mainValue")
    val main: CoroutineDispatcher
        get() = mainDispatcher

    @JvmStatic
    fun getMain(): CoroutineDispatcher = mainDispatcher

    @JvmStatic
    fun main(): CoroutineDispatcher = mainDispatcher
}
