package unnamed

/**
 * Callbacks for one download; onProgress gives currentOffset and totalLength in the same unit.
 */
interface DownloadListener3 {


    /**
     * 下载开始
     */
    fun onStart()

    /**
     * 下载完成
     */
    fun onComplete()

    /**
     * 下载取消
     */
    fun onCancel()

    /**
     * 下载失败
     * @param msg 失败信息
     */
    fun onFailed(msg: String?)

    /**
     * 下载进度
     * @param currentOffset 当前已下载长度
     * @param totalLength 文件总长度
     */
    fun onProgress(currentOffset: Long, totalLength: Long)
}
