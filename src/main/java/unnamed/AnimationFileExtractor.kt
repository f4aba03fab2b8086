/*
 * Unpacks downloaded 7z archives into the folder that holds each archive, using Z7Extractor with a
 * callback that logs progress and then clears a download-in-progress flag. Patch templates are
 * unpacked on a ThreadPoolManager thread and clear TemplateStateHolder. Background animations are
 * unpacked from the calling thread and clear BackgroundAnimationStateHolder. When extraction
 * succeeds, the archive file is deleted, and the background path also saves localPathName in
 * MmkvPrefs.
 */
package unnamed

import com.hzy.lib7z.IExtractCallback
import com.hzy.lib7z.Z7Extractor
import java.io.File
import unnamed.AnimationDownloadStatusHolder.BackgroundAnimationStateHolder
import unnamed.DownloadStatusHolder.TemplateStateHolder
import unnamed.TosLogger.LogHelper as LogUtil

// 7z 解压工具类
class AnimationFileExtractor{
    /**
     * Serves both as the log tag and as the prefix of each message; the companion reads it through
     * its extractor parameter.
     */
    val tag : String = "tostools"
    fun unzipPatchTemplateAsync(filePathName: String?){
        // java.io.File rejects a null path with NullPointerException, so a null filePathName fails
        // here on the caller's thread before any work is queued.
        val file = File(filePathName)
        // Returns at once; the caller learns the outcome only by watching TemplateStateHolder's
        // downloading flag.
        ThreadPoolManager.execute {
            extractPatchTemplate(filePathName, file, this@AnimationFileExtractor)
        }
    }

    fun unzipBackgroundAnimation(filePathName: String?,
                                 localPathName: String?,
                                 objectKey: String?){
        val file = File(filePathName)
        try {
            // Output goes to the archive's parent directory, so the unpacked files sit beside the
            // archive. A path with no parent makes parentFile null, and the resulting exception
            // lands in the catch below.
            Z7Extractor.extractFile(filePathName,
                file.parentFile.absolutePath,
                object : IExtractCallback{
                    override fun onStart() {
                        LogUtil.debugWithTag(tag,
                            tag + "-------unzip onStart---------")
                    }

                    override fun onGetFileNum(fileNum: Int) {
                        LogUtil.debugWithTag(tag,
                            tag + "-------unzip onGetFileNum---------$fileNum")
                    }

                    override fun onProgress(name: String, size: Long) {

                    }

                    // Failure and success both set downloading to false, so the flag only says the
                    // work has stopped; it does not say whether it worked.
                    override fun onError(errorCode: Int, message: String) {
                        LogUtil.errorWithTag(tag,
                            tag + "-------unzip error---------$message")
                        // 设置背景动画下载状态 下载中->下载失败.
                        BackgroundAnimationStateHolder.getInstance().setDownloading(false)
                    }

                    override fun onSucceed() {
                        LogUtil.debugWithTag(tag,
                            tag + "-------unzip success---------")
                        // 设置背景动画下载状态 下载中->下载完成.
                        BackgroundAnimationStateHolder.getInstance().setDownloading(false)
                        // 记录本地当前背景动画路径名称.
                        MmkvPrefs.obtain()!!.putString("lottie_bg_file_local_path_name", localPathName)
                        // Deleting only on success keeps the archive on disk after a failed
                        // extraction.
                        if (file.exists()) { // 删除压缩包.
                            LogUtil.debugWithTag(tag,
                                "$tag-------删除压缩包成功---------")
                            file.delete()
                        }
                    }

                })
        } catch (e: Exception) {
            LogUtil.debugWithTag(tag,
                "$tag->downloadBackgroundAnimationFiles()->onSuccess()->e:" + e.message)
            e.printStackTrace()
        }
    }

    fun onFileReady(filePathName: String?) {}

    companion object {
        /**
         * Takes the extractor only to reuse its tag, since companion code cannot reach instance
         * members.
         */
        fun extractPatchTemplate(filePathName: String?, patchTemplateAudioFile: File, extractor: AnimationFileExtractor) {
            try {
                Z7Extractor.extractFile(filePathName,
                    patchTemplateAudioFile.parentFile.absolutePath,
                    object : IExtractCallback{
                        override fun onStart() {
                            LogUtil.debugWithTag(extractor.tag, "${extractor.tag}-------unzip onStart---------")
                        }

                        override fun onGetFileNum(fileNum: Int) {
                            LogUtil.debugWithTag(extractor.tag, "${extractor.tag}-------unzip onGetFileNum---------$fileNum")
                        }

                        override fun onProgress(name: String, size: Long) {
                        }

                        override fun onError(errorCode: Int, message: String) {
                            LogUtil.errorWithTag(extractor.tag, "${extractor.tag}-------unzip error---------$message")
                            // 设置模板下载状态 下载中->下载失败.
                            TemplateStateHolder.getInstance().setDownloading(false)
                        }

                        override fun onSucceed() {
                            LogUtil.debugWithTag(extractor.tag, "${extractor.tag}-------unzip success---------")
                            // 设置模板下载状态 下载中->下载完成.
                            TemplateStateHolder.getInstance().setDownloading(false)
                            if (patchTemplateAudioFile.exists()) { // 删除压缩包.
                                LogUtil.debugWithTag(extractor.tag, "${extractor.tag}-------删除压缩包成功---------")
                                patchTemplateAudioFile.delete()
                            }
                        }
                    })
            } catch (e: Exception) {
                // Resetting the flag here stops a throwing extractFile from leaving the template
                // stuck in the downloading state.
                LogUtil.debugWithTag(extractor.tag, "${extractor.tag}->downloadPatchTemplateAudioFiles()->extractFile()->e:" + e.message)
                e.printStackTrace()
                // 设置模板下载状态 下载中->下载失败.
                TemplateStateHolder.getInstance().setDownloading(false)
            }
        }
    }
}
