package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 全局协程调度器
 */
object CoroutineDispatchers {
    /**
     * Read on every access; the dispatchers below are fixed on first use.
     */
    @JvmStatic
    val scope: AppScope
        get() = AppScopes.DEFAULT

    @JvmStatic
    val primaryDispatcher: CoroutineDispatcher = PrimaryDispatcherFactory.create()

    @JvmStatic
    val ioDispatcher: CoroutineDispatcher = kotlinx.coroutines.e.g

    @JvmStatic
    val mainDispatcher: CoroutineDispatcher = MainDispatcherHolder.INSTANCE.getDispatcher()
}
