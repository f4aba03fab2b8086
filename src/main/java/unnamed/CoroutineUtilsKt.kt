/*
 * Provides a cancellation check and a yield that lets other coroutines run. yieldNow first calls
 * ensureActive, so a cancelled job throws before anything is dispatched. When the intercepted
 * continuation is a DispatchedContinuation, it re-dispatches through dispatchYield and normally
 * suspends. When the dispatcher reports that no dispatch is needed, it adds a flag element to the
 * context and lets the flag decide the outcome.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 协程上下文相关的工具函数
 */

/**
 * 立即检查协程是否处于活动状态，若已取消则抛出 CancellationException
 *
 * @param context 协程上下文
 */
fun ensureActive(context: CoroutineContext) {
    val job = context[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * 让出线程，允许调度程序运行其他协程
 *
 * @throws CancellationException 如果协程已被取消
 */
suspend fun yieldNow() {
    suspendCoroutineUninterceptedOrReturn { cont ->
        val context = cont.context
        ensureActive(context)
        // With no DispatchedContinuation there is nothing to re-dispatch, so the call returns Unit
        // and continues without suspending.
        val dispatcher = cont.intercepted() as? DispatchedContinuation
            ?: return@suspendCoroutineUninterceptedOrReturn Unit
        if (dispatcher.dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatchYield(context, Unit)
            return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
        } else {
            val yieldContext = FlagContextElement()
            dispatcher.dispatchYield(context + yieldContext, Unit)
            // If dispatchYield set the flag, yieldUndispatched chooses between suspending and
            // continuing at once; otherwise the continuation was dispatched and the call suspends.
            return@suspendCoroutineUninterceptedOrReturn if (yieldContext.flag) {
                if (CoroutineDispatchUtils.yieldUndispatched(dispatcher)) COROUTINE_SUSPENDED else Unit
            } else {
                COROUTINE_SUSPENDED
            }
        }
    }
}
