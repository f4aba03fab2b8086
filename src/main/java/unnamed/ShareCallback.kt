package unnamed

/** How a share went, by platform code (1 WeChat, 2 Moments, 3 WeChat favourites, 4 QZone, 5 QQ). */
interface ShareCallback {
    fun onStart(platform: Int)
    fun onResult(platform: Int)
    fun onError(platform: Int, t: Throwable?)
    fun onCancel(platform: Int)
}
