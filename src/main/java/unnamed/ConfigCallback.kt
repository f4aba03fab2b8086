package unnamed

/**
 * The answer to a request of the app's switch config: success, or failure with the HTTP or
 * server error code.
 */
interface ConfigCallback {
    fun onConfigSuccess()

    fun onConfigFailed(errorCode: Int)
}
