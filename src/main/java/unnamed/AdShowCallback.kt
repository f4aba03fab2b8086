package unnamed

/**
 * A VideoAdCallback whose callers name the end of the ad onAdFinished.
 */
interface AdShowCallback : VideoAdCallback {
    fun onAdFinished()

    override fun onFinish() = onAdFinished()
}
