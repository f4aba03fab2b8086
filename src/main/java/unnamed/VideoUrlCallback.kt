package unnamed

/** Hears the playable address of one video (empty when it could not be had). */
fun interface VideoUrlCallback {
    fun onResult(videoId: String?, url: String?)
}
