/*
 * Rx subscriber base whose onError is empty and does not call super, so errors never reach the
 * RxErrorHandler passed in.
 */
package unnamed

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

abstract class SafeErrorSubscriber<T>(rxErrorHandler: RxErrorHandler?) : ErrorHandleSubscriber<T>(rxErrorHandler) {
    override fun onError(t: Throwable) {
        // errors are swallowed here
    }
}
