package unnamed

/**
 * The answer to a config request (ad positions, operating items): success, or failure with the
 * error code and message.
 */
interface ConfigListener {
    fun onSuccess() {}

    fun onFailed(code: Int, msg: String?) {}
}
