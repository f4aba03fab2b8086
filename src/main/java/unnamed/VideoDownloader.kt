/*
 * Downloads a reminder video for a skycon into the app's private files directory, skipping the
 * network when RemindCache already marks that skycon as downloaded. download validates its inputs
 * and names the target file from the URL through getFileName and getVideoFile. It then starts a
 * GET request whose events VideoDownloadCallback turns into UI-thread calls of the given blocks.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import android.webkit.URLUtil

import androidx.fragment.app.FragmentActivity

import com.hjq.http.model.HttpMethod

import java.io.File

object VideoDownloader {

    /**
     * 获取文件名
     */
    @Nullable
    public fun getFileName(@Nullable fullUrl: String?): String? {
        return URLUtil.guessFileName(fullUrl, null, null)
    }

    /**
     * 获取视频文件
     */
    @NonNull
    public fun getVideoFile(@NonNull activity: FragmentActivity, @Nullable fileName: String?): File {
        return File(activity.filesDir.absolutePath + "/Download/remind/video/", fileName)
    }

    /**
     * 下载视频
     */
    public fun download(
        @Nullable activity: FragmentActivity?,
        @Nullable skycon: String?,
        @Nullable fullUrl: String?,
        @Nullable successBlock: (() -> Unit)? = null,
        @Nullable failBlock: (() -> Unit)? = null,
        @Nullable progressBlock: ((Int) -> Unit)? = null
    ) {
        // A missing activity or skycon returns silently, calling neither block.
        if (activity == null || skycon == null) return

        /**
         * 已经下载过了
         */
        if (RemindCache.isVideoDownloaded(skycon)) {
            successBlock?.invoke()
            return
        }

        // Blank or non-http URLs show a toast and report failure before any file is named.
        if (fullUrl.isNullOrBlank() || !(fullUrl.startsWith("http") || fullUrl.startsWith("https"))) {
            ToastUtils2.showShort("数据出错")
            failBlock?.invoke()
            return
        }

        val fileName = getFileName(fullUrl)
        val videoFile = getVideoFile(activity, fileName)
        HttpRequests.download(activity)
            .method(HttpMethod.GET)
            .file(videoFile)
            .url(fullUrl)
            .listener(VideoDownloadCallback(activity, progressBlock, skycon, successBlock, failBlock))
            .start()
    }

}
