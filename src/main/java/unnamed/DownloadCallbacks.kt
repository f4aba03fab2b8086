package unnamed

import java.io.File

/** Progress, failure and success of one file download (HttpRequests.download). */
interface DownloadCallbacks {
    fun onDownloadProgressChange(file: File?, progress: Int)
    fun onDownloadFail(file: File?, throwable: Throwable?)
    fun onDownloadSuccess(file: File?)
}
