/*
 * Passes a coroutine exception to every CoroutineExceptionHandler found through ServiceLoader,
 * then always to the current thread's uncaught-exception handler. The handler list is loaded once,
 * when the object is first used.
 */
package unnamed

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object GlobalExceptionHandler {
    val handlers: List<CoroutineExceptionHandler> =
          ServiceLoader.load(
                  CoroutineExceptionHandler::class.java,
                  CoroutineExceptionHandler::class.java.classLoader
          ).iterator().asSequence().toList()

    /**
     * 依次调用所有自定义异常处理器，
     * 处理器自身抛出的异常与原异常合并后交给当前线程的未捕获异常处理器
     */
    fun handleException(context: CoroutineContext, exception: Throwable) {
        handlers.forEach {
            try {
                it.handleException(context, exception)
            } catch (t: Throwable) {
                // A handler that throws does not stop the loop: its exception is merged with the
                // original by combineHandlerException and sent to the uncaught handler, then the
                // next handler runs.
                val currentThread = Thread.currentThread()
                currentThread
                        .uncaughtExceptionHandler
                        .uncaughtException(currentThread, combineHandlerException(exception, t))
            }
        }

        /**
         * 最后总是把原异常交给当前线程的未捕获异常处理器
         */
        val currentThread = Thread.currentThread()
        currentThread
                .uncaughtExceptionHandler
                .uncaughtException(currentThread, exception)
    }
}
