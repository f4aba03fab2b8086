package unnamed

/**
 * Told when a video ad has finished (closed or failed), so the video can go on.
 */
interface VideoAdCallback {
    fun onFinish()
}
