package unnamed

import android.content.Context
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Builds the RxErrorHandler of a screen: its request errors go to NetworkErrorHandler.
 */
class ErrorHandlerFactory(private val context: Context) {

    fun create(): RxErrorHandler {
        return RxErrorHandler.builder().with(context).responseErrorListener(NetworkErrorHandler()).build()
    }

    fun createHandler(): RxErrorHandler = create()

    val errorHandler: RxErrorHandler
        get() = create()
}
