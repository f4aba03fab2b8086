/*
 * Callbacks of one OSS file download: error code and message, the finished result with its local
 * path, intermediate events, and progress against a total.
 */
package unnamed

import com.alibaba.sdk.android.oss.model.GetObjectResult

interface FileDownloadListener {
    fun onError(errorCode: String?, message: String?)
    fun onSuccess(getObjectResult: GetObjectResult?, filePathName: String?)
    fun onEvent(downloadEvent: DownloadEvent?, filePathName: String?)
    fun onProgress(progress:Long, total:Long)
}
