/*
 * This completion node takes its result from the job's final state, not from the cause argument.
 * An ExceptionHolder state resumes the continuation with failure; any other state is unboxed and
 * cast to T unchecked. A wrong type therefore appears as a ClassCastException where the resumed
 * caller uses the value.
 */
package unnamed

import kotlinx.coroutines.JobSupport

/**
 * 恢复等待完成的处理器
 * 用于当Job完成时恢复协程的执行
 */
class ResumeAwaitOnCompletion<T>(
    job: JobSupport,
    @JvmField val continuation: CancellableCont<T>
) : JobHandleNode<JobSupport>(job) {
    
    /**
     * Job完成时的回调
     * @param cause 完成原因，如果是异常完成则包含异常信息
     */
    override fun onCompletion(cause: Throwable?) {
        // 获取Job的当前状态
        val state = job.x0()
        // The job must already be complete when this runs; the check throws only when debug
        // assertions are on.
        if (CoroutineDebug.assertionsEnabled() && state is Incomplete) {
            throw AssertionError()
        }
        
        if (state is ExceptionHolder) {
            // Job以异常方式完成
            val cause = state.cause
            continuation.resumeWith(Result.failure(cause))
        } else {
            // Job以正常方式完成 解包状态并恢复协程
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(unboxState(state) as T))
        }
    }
    
    /**
     * 调用onCompletion方法的便捷实现
     */
    override fun invoke(cause: Throwable?) = onCompletion(cause)
    
    /**
     * 返回此对象的字符串表示形式
     */
    override fun toString(): String = "ResumeAwaitOnCompletion[${continuation}]"
}
