/*
 * Starts coroutines so that no exception thrown while starting them reaches the caller. Each
 * starter wraps its work in runCatching, which resumes the given continuation with Result.failure
 * on any Throwable. The starters create an unintercepted coroutine and wrap it with the context's
 * interceptor. They then resume it with Unit through resumeCancellableWith, so the body runs
 * through that interceptor.
 */
package unnamed

import androidx.annotation.Keep
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * 拦截该续体并以 [Unit] 可取消地恢复它；期间抛出的异常交给 [fatalCompletion]。
 */
fun Continuation<Unit>.resumeInterceptedCatching(fatalCompletion: Continuation<*>) {
    fatalCompletion.runCatching {
        val cancellable = intercepted()
        cancellable.resumeCancellableWith(Result.success(Unit))
    }
}

/**
 * 执行给定的代码块 [block]，其中抛出的异常以失败结果恢复该续体。
 */
inline fun <R> Continuation<R>.runCatching(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWith(Result.failure(e))
    }
}

/**
 * 创建带接收者的协程并以可取消方式启动；创建或启动时的异常通过 [completion] 恢复。
 */
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    completion.runCatching {
        val job = createCoroutineUnintercepted(receiver, completion).intercepted()
        job.resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}

@Keep
fun <T> (suspend () -> T).startCoroutineCatching(completion: Continuation<T>) {
    completion.runCatching {
        val job = createCoroutineUnintercepted(completion).intercepted()
        job.resumeCancellableWith(Result.success(Unit))
    }
}
