/*
 * Fetches a video file into a local directory through the shared OsAudioDownloadManager and
 * reports the outcome to a VideoDownListener. downloadVideo takes the file name and remote path
 * from the URL and announces the local path. It then either reports an existing file at once or
 * starts a download, whose VideoDownloadCallback reports the result. A process-wide ToggleFlag is
 * switched on at the start and off when a result reaches a listener. The helper itself is a lazily
 * created singleton.
 */
package unnamed

import android.util.Log
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.jalriria.osscore.manager.OsAudioDownloadManager
import java.io.File

class VideoHelper {
    companion object {
        const val TAG = "OsVideoHelper"

        private var instance: VideoHelper? = null

        /**
         * Creation is double-checked under the class lock. setInstance can replace or clear the
         * instance, and a cleared one is recreated on the next call.
         */
        fun getInstance(): VideoHelper? {
            if (instance == null) {
                synchronized(VideoHelper::class.java) {
                    if (instance == null) {
                        setInstance(VideoHelper())
                    }
                }
            }
            return instance
        }

        fun setInstance(helper: VideoHelper?) {
            instance = helper
        }

        /**
         * Read once, when the companion is initialised; the !! throws at that point if the manager
         * returns null.
         */
        val videoDir: String = OsAudioDownloadManager.getInstance()!!.videoPath
    }

    fun downloadVideo(videoUrl: String, videoDownListener: VideoDownListener?) {
        try {
            ToggleFlag.getInstance().isEnabled = true

            val spUrl = videoUrl.split(File.separator)
            val fileName = spUrl[spUrl.size - 1]
            val remoteFilePath = videoUrl.substring(videoUrl.indexOf(File.separator, 10) + 1)
            // onDownloading fires before the existence check, so it is reported even when the file
            // is already on disk.
            if (null != videoDownListener) {
                val localFilePathName: String = videoDir + fileName
                Log.w(TAG, "onDownloading = $localFilePathName")
                videoDownListener.onDownloading(localFilePathName)
            }
            val localFilePathName: String = videoDir + fileName
            // A file already at the target path is reported complete, and no download starts.
            if (java.io.File(localFilePathName).exists()) {
                if (null != videoDownListener) {
                    videoDownListener.onComplete(localFilePathName)
                }
            } else
                OsAudioDownloadManager.getInstance()!!.downloadSpeechFile(
                    remoteFilePath,
                    0,
                    videoDir,
                    localFilePathName,
                    fileName,
                    VideoDownloadCallback(videoDownListener)
                )
        } catch (e: Exception) {
            // Any exception, including one from a failed manager lookup, ends with a null path
            // reported; the flag is reset only when a listener exists.
            e.printStackTrace()
            if (null != videoDownListener) {
                ToggleFlag.getInstance().isEnabled = false
                videoDownListener.onComplete(null)
            }
        }
    }

    /**
     * Turns download outcomes into listener calls: success passes the path and error passes null,
     * and both reset the flag first. With no listener, only logging happens.
     */
    class VideoDownloadCallback(private val videoDownListener: VideoDownListener?) :
        FileDownloadListener {

        override fun onSuccess(getObjectResult: GetObjectResult?, filePathName: String?) {

            val sb = StringBuilder()
            sb.append("文件下载成功：")
                .append(",filePathName:").append(filePathName)
                .append(",currentThreadName:").append(Thread.currentThread().name)

            TosLogger.debugWithTag(TAG, sb.toString())
            if (videoDownListener == null) return
            ToggleFlag.getInstance().isEnabled = false
            videoDownListener.onComplete(filePathName)
        }

        override fun onError(errorCode: String?, message: String?) {
            val sb = StringBuilder()
            sb.append("文件下载失败 ")
                .append("->errorCode:").append(errorCode)
                .append(",message:").append(message)
                .append(",currentThreadName:").append(Thread.currentThread().name)
            TosLogger.errorWithTag(TAG, sb.toString())
            if (videoDownListener == null) return
            ToggleFlag.getInstance().isEnabled = false
            videoDownListener.onComplete(null)
        }

        override fun onEvent(downloadEvent: DownloadEvent?, filePathName: String?) {
        }

        /**
         * Progress is only logged; the listener never receives it.
         */
        override fun onProgress(progress: Long, totalSize: Long) {
            TosLogger.debugWithTag(
                TAG,
                "文件下载中：" + ",progress:" + progress + ",totalSize:" + totalSize
            )
        }

    }

}
