/*
 * Processes OSS download results. It records a speech background file's path and its formatted
 * last-modified date in MmkvPrefs, and it unpacks patch template audio and background animation
 * archives with Z7Extractor into the folder that holds each archive. The date comes from the
 * GetObjectResult metadata, formatted with the caller's SimpleDateFormat. For both archives the
 * date is saved only after extraction succeeds, and the archive is then deleted. The template and
 * background flows clear the downloading flag in DownloadStatusHolder.TemplateStateHolder and
 * BackgroundAnimationStateHolder respectively, on success, on extractor error and on caught
 * exceptions.
 */
package unnamed

import android.util.Log
import com.hzy.lib7z.IExtractCallback
import com.hzy.lib7z.Z7Extractor
import com.alibaba.sdk.android.oss.model.GetObjectResult
import java.io.File
import unnamed.AnimationDownloadStatusHolder.BackgroundAnimationStateHolder
import unnamed.TosLogger.LogHelper
import java.text.SimpleDateFormat

/**
 * 语音动画下载器
 *
 */
class AudioAnimationDownloader {
    /**
     * Used both as the log tag and as the prefix of every message logged in this class.
     */
    val tag = "osstools"

    /**
     * Stores the date only when the result, its metadata, lastModified and the format are all
     * non-null. The path is stored whenever execution reaches that put, so a missing date leaves
     * any earlier date value in place next to the new path.
     */
    fun saveSpeechBgFileInfo(
        filePathName: String?,
        getObjectResult: GetObjectResult?,
        mSimpleDateFormat: SimpleDateFormat?
    ) {
        try {
            if (getObjectResult != null) {
                if (getObjectResult.metadata != null) {
                    if (getObjectResult.metadata.lastModified != null) {
                        if (mSimpleDateFormat != null) {
                            // The layout of this string is set entirely by the caller's pattern;
                            // for example, a pattern of yyyy-MM-dd yields a ten-character date.
                            val tempLastModifiedDate =
                                mSimpleDateFormat.format(getObjectResult.metadata.lastModified)
                            LogHelper.debugWithTag(
                                tag, tag + "->obtainFileInfo()->getLastModifiedDate: "
                                        + tempLastModifiedDate
                            )
                            // If MmkvPrefs.obtain() returns null, the !! throws; the catch below
                            // logs and swallows that exception, and the path write is skipped too.
                            MmkvPrefs.obtain()!!
                                .putString("audio_voice_bg_file_date", tempLastModifiedDate)
                        }
                    }
                }
            }
            MmkvPrefs.obtain()!!
                .putString("audio_voice_bg_file_local_path_name", filePathName)
        } catch (e: Exception) {
            LogHelper.debugWithTag(
                tag,
                tag + "->downloadSpeechBgFile()->onSuccess()->e:" + e.message
            )
            e.printStackTrace()
        }
    }

    /**
     * Schedules extraction of a downloaded patch archive on ThreadPoolManager2 and returns at
     * once. With a null result or format, or with no file at filePathName, nothing is scheduled
     * and TemplateStateHolder's flag is left as it was.
     */
    fun downloadPatchTemplateAudioFile(
        filePathName: String?,
        getObjectResult: GetObjectResult?,
        mSimpleDateFormat: SimpleDateFormat?
    ) {
        val patchTemplateAudioFile = File(filePathName)
        try {
            if (getObjectResult != null && mSimpleDateFormat != null) {
                if (patchTemplateAudioFile.exists()) {
                    // Stays empty when the metadata or its lastModified is missing, and onSucceed
                    // still writes that value.
                    var tempLastModifiedDate = ""
                    if (getObjectResult.metadata != null) {
                        if (getObjectResult.metadata.lastModified != null) {
                            tempLastModifiedDate =
                                mSimpleDateFormat.format(getObjectResult.metadata.lastModified)
                            Log.d(
                                tag, tag + "->obtainFileInfo()->tempLastModifiedDate: "
                                        + tempLastModifiedDate
                            )
                        }
                    }
                    // The catch here covers only date formatting and scheduling; failures during
                    // extraction are handled inside unzipPatchTemplateAudio on the pool thread.
                    ThreadPoolManager2.execute(object : Runnable {
                        override fun run() {
                            unzipPatchTemplateAudio(filePathName, patchTemplateAudioFile,tempLastModifiedDate)
                        }
                    })
                }
            }
        } catch (e: Exception) {
            LogHelper.debugWithTag(
                tag,
                tag + "->downloadPatchTemplateAudioFiles()->onSuccess()->e:" + e.message
            )
            e.printStackTrace()
            DownloadStatusHolder.TemplateStateHolder
                .getInstance()
                .setDownloading(false)
        }
    }

    /**
     * Unpacks the archive into its own parent folder. The onError callback, onSucceed and the
     * catch each clear TemplateStateHolder's downloading flag, so the template download is marked
     * finished whichever of them runs.
     */
    private fun unzipPatchTemplateAudio(filePathName: String?,
                                        patchTemplateAudioFile: File, tempLastModifiedDate: String) {
        try {
            // A path with no parent folder makes parentFile null; the resulting exception lands in
            // the catch below, which clears the flag.
            Z7Extractor.extractFile(filePathName, patchTemplateAudioFile.parentFile.absolutePath, object : IExtractCallback {
                override fun onGetFileNum(fileNum: Int) {
                    LogHelper.debugWithTag(
                        tag,
                        tag + "-------unzip onGetFileNum---------" + fileNum
                    )
                }

                override fun onProgress(name: String, size: Long) {

                }

                override fun onError(errorCode: Int, message: String) {
                    LogHelper.errorWithTag(
                        tag,
                        tag + "-------unzip error---------" + message
                    )
                    DownloadStatusHolder.TemplateStateHolder
                        .getInstance()
                        .setDownloading(false)
                }

                override fun onStart() {
                    LogHelper.debugWithTag(
                        tag, tag
                                + "-------unzip onStart---------"
                    )
                }

                // Clears the flag first and then saves the date and removes the archive, so the
                // date key is updated only after a completed extraction.
                override fun onSucceed() {
                    LogHelper.debugWithTag(
                        tag, tag + "-------unzip success---------"
                    )
                    DownloadStatusHolder.TemplateStateHolder
                        .getInstance()
                        .setDownloading(false)

                    //保存模板语音包更新时间信息
                    MmkvPrefs.obtain()!!.putString(
                        "audio_template_file_date",
                        tempLastModifiedDate
                    )
                    //补丁zip压缩包在解压后删除
                    if (patchTemplateAudioFile.exists()) {
                        LogHelper.debugWithTag(
                            tag, tag + "-------\u5220\u9664\u538b\u7f29\u5305\u6210\u529f---------"
                        )
                        // The log line is written before the delete runs, and the boolean that
                        // delete returns is not checked.
                        patchTemplateAudioFile.delete()
                    }
                }
            })
        } catch (e: Exception) {
            LogHelper.debugWithTag(
                tag,
                tag + "->downloadPatchTemplateAudioFiles()->extractFile()->e:" + e.message
            )
            e.printStackTrace()
            DownloadStatusHolder.TemplateStateHolder
                .getInstance()
                .setDownloading(false)
        }
    }

    /**
     * Extracts on the caller's thread, unlike the patch template method. The date and localPath
     * are written only when extraction succeeds. The catch below, onError and onSucceed all
     * clear BackgroundAnimationStateHolder's flag.
     */
    fun downloadBackgroundAnimationFile(
        filePathName: String?,
        getObjectResult: GetObjectResult?,
        mSimpleDateFormat: SimpleDateFormat?,
        localPath: String
    ) {
        val downloadFile = File(filePathName)
        try {
            // A null result or format, or a missing archive, skips all work and leaves
            // BackgroundAnimationStateHolder's flag unchanged.
            if (getObjectResult != null && mSimpleDateFormat != null) {
                if (downloadFile.exists()) {
                    var tempLastModifiedDate = ""
                    if (getObjectResult.metadata != null) {
                        if (getObjectResult.metadata.lastModified != null) {
                            tempLastModifiedDate =
                                mSimpleDateFormat.format(getObjectResult.metadata.lastModified)
                            Log.d(
                                tag, tag + "->obtainFileInfo()->tempLastModifiedDate: "
                                        + tempLastModifiedDate
                            )
                        }
                    }
                    // The extraction target is the archive's own folder; a path without a parent
                    // throws here, and the outer catch handles it.
                    val folderPath =
                        downloadFile.parentFile.absolutePath
                    // Read-only copy of the date, captured by the callback object below.
                    val finalTempLastModifiedDate = tempLastModifiedDate
                    Z7Extractor.extractFile(filePathName, folderPath, object : IExtractCallback {
                        override fun onGetFileNum(fileNum: Int) {
                            LogHelper.debugWithTag(
                                tag, tag
                                        + "-------unzip onGetFileNum---------" + fileNum
                            )
                        }

                        override fun onProgress(name: String, size: Long) {}
                        // Clears the flag but stores nothing, so the previous date and path keys
                        // stay as they were.
                        override fun onError(errorCode: Int, message: String) {
                            LogHelper.errorWithTag(
                                tag, tag + "-------unzip error---------" + message
                            )
                            BackgroundAnimationStateHolder
                                .getInstance()
                                .setDownloading(false)
                        }

                        override fun onStart() {
                            LogHelper.debugWithTag(
                                tag, tag + "-------unzip onStart---------"
                            )
                        }

                        override fun onSucceed() {
                            LogHelper.debugWithTag(
                                tag, tag + "-------unzip success---------"
                            )
                            BackgroundAnimationStateHolder
                                .getInstance()
                                .setDownloading(false)

                            // The date goes under the animation key. The caller's localPath, not
                            // the archive path, goes under the lottie path key.
                            val localManager =
                                MmkvPrefs.obtain()
                            localManager!!.putString(
                                "animation_lottie_realtime_background_file_date",
                                finalTempLastModifiedDate
                            )
                            //保存背景动画文件路径信息
                            MmkvPrefs.obtain()!!.putString(
                                "lottie_bg_file_local_path_name",
                                localPath
                            )
                            //删除背景动画压缩包
                            if (downloadFile != null && downloadFile.exists()) {
                                LogHelper.debugWithTag(
                                    tag, tag + "-------\u5220\u9664\u538b\u7f29\u5305\u6210\u529f---------"
                                )
                                // Only the archive is deleted; the extracted files remain in
                                // folderPath.
                                downloadFile.delete()
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            LogHelper.debugWithTag(
                tag,
                tag + "->downloadBackgroundAnimationFiles()->onSuccess()->e:" + e.message
            )
            e.printStackTrace()
            BackgroundAnimationStateHolder
                .getInstance()
                .setDownloading(false)
        }
    }

}
