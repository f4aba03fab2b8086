/*
 * Integer status codes for success, error, timeout and cancellation.
 */
package unnamed

object StatusCodes {

    const val CODE_OK = 0

    const val CODE_ERROR = -1

    const val CODE_TIMEOUT = 10050

    const val CODE_CANCELLED = 11111
}
