package unnamed

interface DownloadListener5 {
    fun onError(errorCode: String?, message: String?)
    fun onSuccess(getObjectResult: v70?, filePathName: String?)
    fun onEvent(downloadEvent: DownloadEvent?, filePathName: String?)
    fun onProgress(progress:Long, total:Long)
}
