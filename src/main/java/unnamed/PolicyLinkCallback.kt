package unnamed

/**
 * Reports the outcome of an operation without carrying any result data.
 */
interface PolicyLinkCallback {
    fun onSuccess()

    fun onFailure()
}
