package unnamed

/**
 * Reports the outcome of an operation without carrying any result data.
 */
interface Callback2 {
    fun onSuccess()

    fun onFailure()
}
