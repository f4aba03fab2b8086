/*
 * Callback contract for a download's start, its byte progress and its outcome.
 */
package unnamed

/**
 * 下载监听
 *
 */
interface DownloadListener4 {
    fun taskStart()
    fun progress(currentOffset: Long, totalLength: Long)
    fun onFinished(isSuccess: Boolean)
}
