package unnamed

import java.lang.reflect.Type
import okhttp3.Response

/**
 * NetConfig's global handling of every answer: whether it succeeded, how it converts, and what an
 * error becomes.
 */
interface GlobalResponseHandler {
    @Throws(Throwable::class)
    fun matchResult(call: HttpCall<*>, response: Response, result: Any?): Boolean = response.isSuccessful

    fun convertResponse(call: HttpCall<*>, response: Response, type: Type): Any

    fun onError(call: HttpCall<*>, t: Throwable): Throwable

    fun onException(call: HttpCall<*>, t: Throwable): Throwable = t

    fun prepare() {}

    fun getErrorType(result: Any?): Type? = null

    @Throws(Throwable::class)
    fun parseErrorBody(call: HttpCall<*>, errorType: Type?, rawContentLength: Long): Any? = null
}
