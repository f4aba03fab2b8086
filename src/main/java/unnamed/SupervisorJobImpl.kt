package unnamed

/**
 * handleJobException 始终返回 false 的 Job 实现
 */
internal class SupervisorJobImpl(parent: Job?) : JobSupport2(parent) {
    /**
     * Returning false means this job does not handle the exception itself.
     */
    override fun handleJobException(cause: Throwable): Boolean = false
}
