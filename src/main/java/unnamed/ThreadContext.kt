package unnamed

/**
 * Wraps one fixed thread and returns it from the overridden accessor.
 */
internal class ThreadContext(@JvmField val thread: Thread) : kotlinx.coroutines.d() {

    /**
     * 返回绑定的线程。
     */
    override fun V(): Thread = thread
}
