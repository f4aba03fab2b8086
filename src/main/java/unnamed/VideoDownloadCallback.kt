/*
 * Receives download events for one video and passes them to optional caller blocks. Each event is
 * logged, and every block call is posted with runOnUiThread so that callers may touch views.
 * Success also records the skycon in RemindCache, which VideoDownloader checks to skip later
 * downloads of the same skycon.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.FragmentActivity

import java.io.File

public class VideoDownloadCallback(
    @NonNull
    private val activity: FragmentActivity,
    @Nullable
    private val progressBlock: ((Int) -> Unit)?,
    @NonNull
    private val skycon: String,
    @Nullable
    public val successBlock: (() -> Unit)?,
    @Nullable
    public val failBlock: (() -> Unit)?
) : DownloadCallbacks {

    /**
     * 下载进度改变
     */
    public override fun onDownloadProgressChange(@Nullable file: File?, progress: Int) {
        Logger.d(
            "VideoDownloadHelper",
            "onDownloadProgressChange: $file $progress"
        )
        // Progress is forwarded unchanged to progressBlock on the UI thread.
        activity.runOnUiThread {
            invokeProgress(progressBlock, progress)
        }
    }

    /**
     * 下载失败
     */
    public override fun onDownloadFail(@Nullable file: File?, throwable: Throwable?) {
        Logger.d(
            "VideoDownloadHelper",
            "onDownloadFail: $file $throwable"
        )
        activity.runOnUiThread {
            invokeFail(failBlock)
        }
    }

    /**
     * 下载成功：文件存在时记录并回调成功，没有文件时回调失败
     */
    public override fun onDownloadSuccess(@Nullable file: File?) {
        Logger.d(
            "VideoDownloadHelper",
            "onDownloadSuccess: $file"
        )
        // A non-null file that exists counts as success, and a null file is reported through
        // failBlock. A non-null file that does not exist triggers neither block.
        if (file != null) {
            if (file.exists()) {
                RemindCache.addDownloadedVideo(skycon)
                activity.runOnUiThread {
                    invokeSuccess(successBlock)
                }
            }
        } else {
            activity.runOnUiThread {
                invokeFailNoFile(failBlock)
            }
        }
    }

    /**
     * Static helpers that each invoke one nullable block; a null block makes the call a no-op.
     */
    companion object {

        private fun invokeFail(failBlock: (() -> Unit)?) {
            failBlock?.invoke()
        }

        private fun invokeFailNoFile(failBlock: (() -> Unit)?) {
            failBlock?.invoke()
        }

        private fun invokeProgress(progressBlock: ((Int) -> Unit)?, progress: Int) {
            progressBlock?.invoke(progress)
        }

        private fun invokeSuccess(successBlock: (() -> Unit)?) {
            successBlock?.invoke()
        }

    }
}
