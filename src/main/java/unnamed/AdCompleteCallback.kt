package unnamed

/**
 * A VideoAdCallback whose callers name the end of the ad onComplete.
 */
interface AdCompleteCallback : VideoAdCallback {
    fun onComplete()

    override fun onFinish() = onComplete()
}
