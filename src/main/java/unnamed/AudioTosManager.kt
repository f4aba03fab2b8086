/*
 * Downloads an object from TOS storage to a local file on a new thread and reports the result
 * through a FileDownloadListener. startDownload starts that thread and calls downloadFile.
 * downloadFile builds the request and registers handleDownloadEvent as its event listener.
 * handleDownloadEvent turns the rename-temp-file events into onEvent or onError calls. Nothing
 * here posts these callbacks to the main thread; post is there to do that. The manager is a
 * single, lazily created, process-wide instance.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.jalriria.osstoken.bean.OsOssBean
import com.volcengine.tos.comm.event.DownloadEventType

/**
 * TOS操作工具类，提供下载操作
 */
class AudioTosManager internal constructor() {

    companion object {
        private val tag: String = "OsAudioTosManager"

        @Volatile
        private var instance: AudioTosManager? = null
        private val mainHandler: Handler? = Handler(Looper.getMainLooper())

        /**
         * Double-checked locking: the volatile field lets the first, unlocked check skip
         * synchronization once the instance exists. The second check inside the lock stops two
         * racing threads from each creating one.
         */
        fun getInstance(): AudioTosManager? {
            if (instance == null) {
                synchronized(AudioTosManager::class.java) {
                    if (instance == null) {
                        instance = AudioTosManager()
                    }
                }
            }
            return instance
        }


        /**
         * Queues the runnable on the main looper for callers that must touch UI after a download
         * callback.
         */
        fun post(runnable: Runnable) {
            mainHandler?.post(runnable)
        }

        /**
         * Runs on the calling thread; startDownload calls it from a new thread. Exceptions thrown
         * while starting the download are logged and reported to the callback through onError.
         */
        fun downloadFile(objectKey: String, localPath: String, tos: OssClient2, callback: FileDownloadListener?) {
            try {
                val fileDownloadCancelHandler: DownloadEventCallback = DownloadEventCallback { downloadEvent: DownloadEvent -> handleDownloadEvent(callback, downloadEvent) }
                val getInput: ObjectKeyInput = ObjectKeyInput().bucket("").key(objectKey)
                // The request resumes from a checkpoint and splits the object into 20 MB parts
                // (1024 * 1024 * 20 bytes) fetched with a task count of 10. Progress then arrives
                // through the registered event listener.
                tos.downloadFile(
                    FileDownloadInput()
                        .objectInput(getInput).filePath(localPath)
                        .enableCheckpoint(true)
                        .
                        partSize(1024 * 1024 * 20L)
                        .
                        taskNum(10)
                        .
                        eventListener(fileDownloadCancelHandler)
                )
            } catch (e: Exception) {
                Log.e("TosException", "downloadFile failed")
                e.printStackTrace()
                // A null exception message falls back to a fixed text, so onError gets a non-null
                // message.
                callback?.onError("400", e.message ?: "downloadFile failed")
            }
        }


        /**
         * Only the two rename events produce callbacks. Success passes the event and its final
         * file path to onEvent, and failure reports code "400" through onError. All other event
         * types fall through with no effect.
         */
        fun handleDownloadEvent(callback: FileDownloadListener?, downloadEvent: DownloadEvent) {
            // 以下事件类型无需处理
            if (downloadEvent.type == DownloadEventType.DownloadEventCreateTempFileSucceed) {
            }
            if (downloadEvent.type == DownloadEventType.DownloadEventCreateTempFileFailed) {
            }
            if (downloadEvent.type == DownloadEventType.DownloadEventDownloadPartSucceed) {
            }
            if (downloadEvent.type == DownloadEventType.DownloadEventDownloadPartFailed) {
            }
            if (downloadEvent.type == DownloadEventType.DownloadEventDownloadPartAborted) {
            }
            if (downloadEvent.type == DownloadEventType.DownloadEventRenameTempFileSucceed) {
                // 表明本次下载结束，下载结果为文件重命名成功
                Log.i("downloadFile", "event change, renameTempFile succeed")
                // 在这里进行下载完术的操作
                if (callback != null) {
                    TosLogger.debugWithTag("downloadFile", "下载完成：->downloadEvent.filePath: " + downloadEvent.filePath)
                    callback.onEvent(downloadEvent, downloadEvent.filePath)
                }
            }
            if (downloadEvent.type == DownloadEventType.DownloadEventRenameTempFileFailed) {
                // 表明本次下载结束，下载结果为文件重命名失败
                Log.e("downloadFile", "event change, renameTempFile failed + " + downloadEvent.filePath)
                if (callback != null) {
                    callback.onError("400", "文件重命名失败，可能已经存在")
                }
            }
        }
    }

    fun startDownload(
        tos: OssClient2,
        tosBean: OsOssBean,
        objectKey: String,
        curSaveFileSize: Long,
        localPath: String,
        fileName: String,
        fileDownloadListener: FileDownloadListener?
    ) {
        TosLogger.debugWithTag(tag, tag + " 开始下载 -> objectKey: " + objectKey + ", ->localPath: " + localPath)
        // Running the download on its own thread lets startDownload return at once; any exception
        // is reported from that thread through downloadFile's catch.
        val thread: Thread = Thread(
            Runnable {
                downloadFile(
                    objectKey,
                    localPath,
                    tos,
                    fileDownloadListener
                )
            }, "\u200bcom.func.osscore.tos.OsAudioTosManager"
        )
        thread.start()
    }

    fun obtainFileInfo(tos: OssClient2, objectKey: String?, obtainFileMetaListener: FileMetaListener?) {
        Log.d(tag, tag + "->obtainFileInfo()")
    }


}
