/*
 * Keeps three remote resources on disk under the OsAudioDownloadManager store: a voice template
 * archive, a background-music mp3, and a Lottie background archive chosen by package and skin.
 * Each prepare method first checks whether the local copy exists. If it exists and the speech
 * source is enabled, a worker thread fetches the object's metadata and compares its formatted
 * lastModified with a timestamp kept in MmkvPrefs, re-queuing the download only when they differ.
 * Otherwise the download is queued directly. Queue methods hand work to ThreadPoolManager2, and
 * completion callbacks pass results to AnimationFileExtractor and AudioAnimationDownloader.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import com.jalriria.osscore.manager.OsAudioDownloadManager
import unnamed.DownloadStatusHolder.TemplateStateHolder
import java.io.File
import java.text.SimpleDateFormat

/**
 * 资源下载器
 */
class WeatherResourceDownloader {


    /**
     * Turns OSS lastModified dates into the strings compared with the stored timestamps. The same
     * instance is handed to AudioAnimationDownloader on success, so both sides use DATE_PATTERN.
     */
    private val dateFormat: SimpleDateFormat? = SimpleDateFormat(DATE_PATTERN)

    companion object {


        private const val LOG_TAG = "osstools"

        const val MP3_SUFFIX = ".mp3"
        const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

        @Volatile
        private var instance: WeatherResourceDownloader? = null

        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // second check inside the lock stops two threads that both saw null from each creating
        // one. @Volatile makes the new instance visible across threads. Nothing here resets it, so
        // the nullable result is non-null in practice.
        fun getSharedInstance(): WeatherResourceDownloader? {
            if (instance == null) {
                synchronized(WeatherResourceDownloader::class.java) {
                    if (instance == null) {
                        instance = WeatherResourceDownloader()
                    }
                }
            }
            return instance
        }

        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Starts only the voice template and background-music work. The Lottie background needs a
     * package name and skin, so it is started separately through loadBackgroundAnimation or
     * reloadBackgroundAnimation.
     */
    fun initAllDownloads() {
        // 初始化语音播报
        initAudioDownload()
        // 背景音乐
        prepareSpeechBgMusic()
    }

    /**
     * Touches only the background animation; the voice template and music are left alone.
     */
    fun loadBackgroundAnimation(packageName: String, skinType: String?) {
        prepareBackgroundAnimation(packageName, skinType)
    }

    /**
     * Runs all three preparations in turn. Each one does just a local existence test before
     * handing network work to the pool, so this returns before any download finishes.
     */
    fun reloadBackgroundAnimation(packageName: String, skinType: String?) {
        // 初始化语音播报
        initAudioDownload()
        // 背景音乐
        prepareSpeechBgMusic()
        // 背景动画
        prepareBackgroundAnimation(packageName, skinType)
    }

    private fun initAudioDownload() {
        try {
            // 文件存放路径
            val localAudioPath: String =
                OsAudioDownloadManager.getInstance()!!.localStoreRootDir + "audio/"
            // localStoreRootDir is joined without a separator, so it must end with one. With a
            // root of R/, the directory tested is R/audio/template and the archive target is
            // R/audio/template.7z.
            val localTemplatePath = "${localAudioPath}template"

            // Only the existence of the template path decides the branch; its contents and the
            // archive itself are not inspected here.
            val texits = File(localTemplatePath).exists()
            if (texits) {
                // 请求 tos/oss 里面天气语音播报文件元信息
                // 如果取元信息失败, 则不做操作, 可能因为网络不稳定等问题
                // 如果可以取到元信息, 则比较元信息中的时间戳与本地的时间戳是否一致, 如果不一致, 则 tos/oss 中的文件已经更新, 需要用最新的再重新下载一份
                // 如果一致, 则不用下载最新的
                TosLogger.debugWithTag(
                    LOG_TAG,
                    "OSS 操作 天气语音播报文件存在，检查是否有效"
                )

                // 模板、语音缓存文件, 存在, 检查模板、语音缓存文件时间戳是否相同, 如果不同, 则需要重新下载文件
                // 如果环境设置不是OSS，默认不操作是否失效，直接进行模板下载
                if (OsAudioDownloadManager.getInstance()!!.isSpeechSourceEnabled()) {
                    // The freshness check runs on a pool thread and reports through
                    // FileMetaListener. If the metadata request fails, nothing is queued and the
                    // current template stays.
                    ThreadPoolManager2.execute {
                        checkTemplateAudioFile(
                            "audio/template.7z",
                            this@WeatherResourceDownloader,
                            localTemplatePath,
                            localAudioPath
                        )
                    }
                } else {
                    // When the speech source is not enabled, an existing template gets no
                    // freshness check and the archive is fetched again from offset 0.
                    val templateFileAbsName = "${localAudioPath}template.7z"
                    queuePatchTemplateDownload(
                        "audio/template.7z",
                        localAudioPath,
                        templateFileAbsName,
                        0,
                    )
                }
            } else {
                // 天气语音播报文件不存在, 直接下载
                TosLogger.debugWithTag(LOG_TAG, "天气语音播报文件不存在，直接下载")
                val templateFileAbsName = "${localAudioPath}template.7z"
                // Offset 0 starts the download from the beginning. queuePatchTemplateDownload also
                // raises the template downloading flag before scheduling.
                queuePatchTemplateDownload(
                    "audio/template.7z",
                    localAudioPath,
                    templateFileAbsName,
                    0
                )
            }
        } catch (e: Exception) {
            // Any exception here is logged and swallowed, including a NullPointerException from a
            // !! on getInstance, so callers never see a failure.
            TosLogger.errorWithTag(LOG_TAG, "osstools->initAudioDownload()->Exception:" + e.message)
            e.printStackTrace()
        }
    }

    private fun prepareBackgroundAnimation(packageName: String, skinType: String?) {
        try {
            // 根据皮肤不同，下载的动画文件也不相同
            var animationSkinType = "defaultSkin"
            // isEmpty treats null and "" alike, so both fall back to defaultSkin, and the !! only
            // runs on a non-empty value.
            if (!TextUtils.isEmpty(skinType)) {
                animationSkinType = skinType!!
            }
            // For package a.b with no skin, the key is
            // animation/lottie/background/android/a.b/defaultSkin/background.7z; each package and
            // skin pair has its own remote archive.
            val networkResourcePathName: String =
                "animation/lottie/background/android/$packageName/$animationSkinType/background.7z"

            // 检查本地是否已经下载动画文件
            // 获取lottie动画文件下载目录 以及相关信息
            val localRealtimePath: String = OsAudioDownloadManager.getInstance()!!.lottiePath

            // lottiePath serves as both the local folder and, with background.7z appended, the
            // archive path, so it must end with a separator. Only the folder's existence is
            // tested.
            val texits = File(localRealtimePath).exists()
            if (texits) {
                // 检查文件是否有效
                // 如果可以发现背景动画文件，则检查文件时间戳是否相同, 如果不同, 则需要重新下载文件
                // 如果环境设置不是OSS，默认不操作是否失效，直接下载
                if (OsAudioDownloadManager.getInstance()!!.isSpeechSourceEnabled()) {
                    // 检查天气背景动画文件是否有效
                    TosLogger.debugWithTag(LOG_TAG, "OSS 天气背景动画文件，检查是否有效")

                    // The metadata check runs on a pool thread; a failed request only logs,
                    // leaving the existing animation in place.
                    ThreadPoolManager2.execute {
                        checkRealtimeBackgroundFile(
                            networkResourcePathName,
                            this@WeatherResourceDownloader,
                            localRealtimePath
                        )
                    }
                } else {

                    // 动画文件已经存在, 直接下载
                    TosLogger.debugWithTag(LOG_TAG, "TOS 不需要检查是否文件有效")

                    // No freshness check is done on this branch; the archive is downloaded again
                    // from offset 0 into the existing folder.
                    queueBackgroundAnimationDownload(
                        networkResourcePathName,
                        localRealtimePath,
                        localRealtimePath + "background.7z",
                        0
                    )
                }
            } else {
                // 天气背景动画文件夹不存在, 直接下载
                TosLogger.debugWithTag(
                    LOG_TAG,
                    "天气背景动画文件夹不存在，直接下载 objectKey=${networkResourcePathName}, localRealtimePath = ${localRealtimePath}"
                )


                // A missing folder means a full download from offset 0; the download flag is
                // raised inside the queued task.
                queueBackgroundAnimationDownload(
                    networkResourcePathName,
                    localRealtimePath,
                    localRealtimePath + "background.7z",
                    0
                )
            }
        } catch (e: Exception) {
            // Failures, including a null manager under !!, are logged and swallowed.
            TosLogger.errorWithTag(
                LOG_TAG,
                "天气背景动画文件，下载异常: " + e.message
            )
            e.printStackTrace()
        }
    }


    /**
     * Unlike the other two resources, this tests the mp3 file itself rather than a directory. It
     * also runs its metadata check inline instead of through a separate helper.
     */
    private fun prepareSpeechBgMusic() {
        try {
            val networkResourcePathName: String =
                "audio/bgm/voice_broadcast_bg.mp3"

            val localAudioPath =
                "${OsAudioDownloadManager.getInstance()!!.localStoreRootDir}audio/bgm/"

            // 检查本地是否已经下载背景音乐文件
            val speechBgFile: File = File(localAudioPath, "voice_broadcast_bg${MP3_SUFFIX}")

            // The music is stored as audio/bgm/voice_broadcast_bg.mp3 under the store root,
            // mirroring its remote key.
            if (speechBgFile.exists()) {
                // 检查文件是否有效
                // 如果可以发现背景音乐文件，则检查文件时间戳是否相同, 如果不同, 则需要重新下载文件
                // 如果环境设置不是OSS，默认不操作是否失效，直接下载
                if (OsAudioDownloadManager.getInstance()!!.isSpeechSourceEnabled()) {
                    // 检查背景音乐文件是否有效
                    TosLogger.debugWithTag(
                        LOG_TAG,
                        "OSS 操作 背景音乐文件存在，检查是否有效"
                    )
                    // The manager is fetched again inside the task, because the check runs later
                    // on a pool thread.
                    ThreadPoolManager2.execute {
                        val manager: OsAudioDownloadManager =
                            OsAudioDownloadManager.getInstance()!!
                        // onOutput does nothing and onError only logs, so on a failed metadata
                        // request the existing mp3 is kept unchanged.
                        manager.obtainFileInfo(
                            networkResourcePathName,
                            object : FileMetaListener {
                                override fun onOutput(output: ResourceOutput?) {
                                }

                                override fun onError(errorCode: String?, message: String?) {
                                    TosLogger.debugWithTag(
                                        LOG_TAG,
                                        "请求背景音乐文件元信息成功 errorCode = ${errorCode} , message = ${message}"
                                    )
                                }

                                override fun onSuccess(
                                    headObjectRequest: HeadObjectRequest?,
                                    headObjectResult: HeadObjectResult?
                                ) {
                                    // The result, its metadata, lastModified and the formatter
                                    // must all be non-null. If any is missing, the callback does
                                    // nothing and the current file stays.
                                    if (headObjectResult != null && headObjectResult.metadata != null
                                        && headObjectResult.metadata.lastModified != null
                                        && dateFormat != null
                                    ) {
                                        try {
                                            // 请求元信息成功
                                            val remoteLastModifyTime =
                                                dateFormat.format(headObjectResult.metadata.lastModified)

                                            Log.d(
                                                LOG_TAG,
                                                "背景音乐远程文件最后一次修改时间：$remoteLastModifyTime"
                                            )
                                            // 判断本地文件是否有效, 如果本地记录的时间戳与 oss 返回的最后一次修改时间一致, 则可以使用, 否则, 则表示 tos/oss 中的文件有更新, 本地的文件过期
                                            // 获取上次本地缓存的文件时间戳
                                            val localAudioTimeStamp = MmkvPrefs.obtain()!!.getString("audio_voice_bg_file_date", "")
                                            // The comparison is between formatted strings.
                                            // Equality keeps the cached mp3. Any difference
                                            // deletes it and schedules a new download, including
                                            // when audio_voice_bg_file_date holds no recorded
                                            // value.
                                            if (remoteLastModifyTime != localAudioTimeStamp) {
                                                // 文件已经过期
                                                TosLogger.errorWithTag(
                                                    LOG_TAG,
                                                    "背景音乐文件已过期，需要重新下载"
                                                )
                                                // The stale mp3 is removed before the replacement is
                                                // scheduled. speechBgFile is never null here, so
                                                // only the exists test matters.
                                                if (speechBgFile != null && speechBgFile.exists()) {
                                                    speechBgFile.delete()
                                                }

                                                // Clears the recorded local path, so readers of this
                                                // key no longer find the deleted file.
                                                MmkvPrefs.obtain()!!.putString("audio_voice_bg_file_local_path_name", "")

                                                // The new download starts from offset 0, because
                                                // queueSpeechBgFileDownload takes no offset.
                                                queueSpeechBgFileDownload(
                                                    networkResourcePathName,
                                                    localAudioPath
                                                )
                                            } else {
                                                TosLogger.errorWithTag(
                                                    LOG_TAG,
                                                    "背景音乐文件有效，无须重新下载"
                                                )
                                            }
                                        } catch (e: Exception) {
                                            // Errors while comparing or deleting are logged and
                                            // swallowed inside the callback, so they do not reach
                                            // the pool thread.
                                            TosLogger.errorWithTag(
                                                LOG_TAG,
                                                "请求背景音乐文件元信息成功，但操作出现异常：" + e.message
                                            )
                                            e.printStackTrace()
                                        }
                                    }
                                }

                            })
                    }
                } else {
                    // 背景音乐文件已经存在, 直接下载
                    TosLogger.debugWithTag(
                        LOG_TAG,
                        "TOS 不需要检查是否文件有效"
                    )

                    // On this branch the existing mp3 gets no freshness check and is downloaded
                    // again.
                    queueSpeechBgFileDownload(
                        networkResourcePathName,
                        localAudioPath
                    )
                }
            } else {
                // 背景音乐文件不存在, 直接下载
                TosLogger.debugWithTag(
                    LOG_TAG,
                    "背景音乐文件不存在，直接下载"
                )

                // A missing file is simply fetched; nothing is written to MmkvPrefs here before
                // the download.
                queueSpeechBgFileDownload(
                    networkResourcePathName,
                    localAudioPath
                )
            }
        } catch (e: Exception) {
            // Any exception during setup is logged at debug level and swallowed.
            TosLogger.debugWithTag(
                LOG_TAG,
                "背景音乐文件下载异常 message = ${e.message}"
            )
            e.printStackTrace()
        }
    }


    /**
     * 背景动画元信息获取成功,然后进行检查
     *
     * @param networkResourcePathName
     * @param audioDownloadManager
     * @param localRealtimePath
     */
    private fun checkRealtimeBackgroundFile(
        networkResourcePathName: String,
        audioDownloadManager: WeatherResourceDownloader,
        localRealtimePath: String
    ) {
        // audioDownloadManager is the downloader that scheduled this check. Its formatter and
        // queue method are used from inside the metadata callback.
        val manager: OsAudioDownloadManager = OsAudioDownloadManager.getInstance()!!
        manager.obtainFileInfo(
            networkResourcePathName, object : FileMetaListener {
                override fun onOutput(output: ResourceOutput?) {
                }

                // A failed request only logs; the local animation folder is left as is and nothing
                // is queued.
                override fun onError(errorCode: String?, message: String?) {
                    TosLogger.errorWithTag(
                        LOG_TAG,
                        "天气背景动画文件，请求失败 errorCode:" + errorCode + ",message:" + message
                    )
                }

                override fun onSuccess(
                    headObjectRequest: HeadObjectRequest?,
                    headObjectResult: HeadObjectResult?
                ) {
                    try {
                        // All four values must be non-null to compare. If any is missing, the
                        // check ends silently and keeps the current animation.
                        if (headObjectResult != null && headObjectResult.metadata != null
                            && headObjectResult.metadata.lastModified != null
                            && audioDownloadManager.dateFormat != null
                        ) {
                            // 请求元信息成功
                            val remoteLastModifiedDate =
                                audioDownloadManager.dateFormat.format(headObjectResult.metadata.lastModified)
                            TosLogger.debugWithTag(
                                LOG_TAG,
                                "天气背景动画文件，远端文件最后一次修改时间：" + remoteLastModifiedDate
                            )
                            // 判断本地文件是否有效, 如果本地记录的时间戳与 oss 返回的最后一次修改时间一致, 则可以使用, 否则, 则表示 tos/oss 中的文件有更新, 本地的文件过期
                            // 获取上次本地缓存的文件时间戳
                            val localAudioTimeStamp = MmkvPrefs.obtain()!!.getString("animation_lottie_realtime_background_file_date", "")
                            // The timestamp for the background is kept under
                            // animation_lottie_realtime_background_file_date, separate from the
                            // template and music keys.
                            if (remoteLastModifiedDate != localAudioTimeStamp) {
                                // 文件已经过期, 重新下载
                                TosLogger.debugWithTag(
                                    LOG_TAG,
                                    "天气背景动画文件，文件已过期，重新下载"
                                )
                                // This targets the lottie folder itself. File.delete removes a
                                // directory only when it is empty, so a populated folder is left
                                // in place.
                                val delRffect = File(localRealtimePath)
                                if (delRffect.exists()) {
                                    delRffect.delete()
                                }

                                // Looks for a partial file at a path built from the folder, the
                                // remote date string and the archive name, so a partial file made
                                // under an earlier date is not reused.
                                val filePathName: String = FileHelper.buildFilePath(
                                    localRealtimePath,
                                    remoteLastModifiedDate,
                                    "background.7z"
                                )
                                val filePath = File(filePathName)
                                // The partial file's length becomes the resume offset: an existing
                                // 4096-byte file gives 4096, and no file gives 0.
                                val curSaveFileSize = if (filePath.exists()) filePath.length() else 0L

                                // Clears the recorded animation path so that it no longer points
                                // at the outdated content.
                                MmkvPrefs.obtain()!!.putString("lottie_bg_file_local_path_name", "")

                                // Called through the passed instance, which schedules the actual
                                // download on another pool task.
                                audioDownloadManager.queueBackgroundAnimationDownload(
                                    networkResourcePathName,
                                    localRealtimePath,
                                    localRealtimePath + "background.7z",
                                    curSaveFileSize
                                )
                            } else {
                                // 文件有效, 无须下载
                                TosLogger.errorWithTag(
                                    LOG_TAG,
                                    "天气背景动画文件，文件有效，无需下载"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions in the callback are logged and swallowed, so the check simply
                        // ends.
                        TosLogger.debugWithTag(
                            LOG_TAG,
                            "天气背景动画文件，操作异常：" + e.message
                        )
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * 检查本地天气语音播报文件是否有效（仅 OSS 需要检查），无效则删除后重新下载
     *
     * @param networkResourcePathName 远程 OSS 网络资源地址（TOS中文件完整路径）
     * @param audioDownloadManager    下载器实例
     * @param localTemplatePath       本地天气语音模板地址
     * @param localAudioPath          本地天气语音缓存地址
     */
    private fun checkTemplateAudioFile(
        networkResourcePathName: String,
        audioDownloadManager: WeatherResourceDownloader,
        localTemplatePath: String,
        localAudioPath: String
    ) {
        // 远程地址正常, 则检查获取一下元信息, 如果可以正常读取, 再判断 lastModified 与本地缓存是否相同, 如果相同, 则本地缓存有效, 直接走下一步, 否则, 进行清空下载操作
        val manager: OsAudioDownloadManager = OsAudioDownloadManager.getInstance()!!
        // A failed metadata request leads to onError, which only logs and leaves the template
        // untouched.
        manager.obtainFileInfo(
            networkResourcePathName,
            object : FileMetaListener {
                override fun onOutput(output: ResourceOutput?) {
                }

                override fun onError(errorCode: String?, message: String?) {
                    TosLogger.errorWithTag(
                        LOG_TAG,
                        "天气语音播报文件元信息，失败 errorCode:" + errorCode + ",message:" + message
                    )
                }

                override fun onSuccess(
                    headObjectRequest: HeadObjectRequest?,
                    headObjectResult: HeadObjectResult?
                ) {
                    try {
                        // If the result, metadata, lastModified or formatter is null, no
                        // comparison happens and the existing template is kept.
                        if (headObjectResult != null && headObjectResult.metadata != null
                            && headObjectResult.metadata.lastModified != null
                            && audioDownloadManager.dateFormat != null
                        ) {
                            // 请求元信息成功
                            val remoteLastModifiedDate =
                                audioDownloadManager.dateFormat.format(headObjectResult.metadata.lastModified)
                            TosLogger.debugWithTag(
                                LOG_TAG,
                                "天气语音播报文件元信息，远程最后一次修改时间： " + remoteLastModifiedDate
                            )
                            // 判断本地文件是否有效, 如果本地记录的时间戳与 oss 返回的最后一次修改时间一致, 则可以使用, 否则, 则表示 tos/oss 中的文件有更新, 本地的文件过期
                            // 获取上次本地缓存的文件时间戳
                            val localAudioTimeStamp = MmkvPrefs.obtain()!!.getString("audio_template_file_date", "")
                            // Declared without a value and assigned only on the stale branch,
                            // which is the only place it is read.
                            val curSaveFileSize: Long
                            // The timestamp under audio_template_file_date decides; a mismatch of
                            // the formatted strings starts a resumed or fresh download.
                            if (remoteLastModifiedDate != localAudioTimeStamp) {
                                // 文件已经过期, 重新下载
                                TosLogger.errorWithTag(
                                    LOG_TAG,
                                    "天气语音播报文件，文件已失效，重新下载"
                                )
                                // Deletes template.7z inside the template directory, while the new
                                // download goes to template.7z in the audio directory one level
                                // up.
                                val delRffect = File(localTemplatePath, "template.7z")
                                if (delRffect.exists()) {
                                    delRffect.delete()
                                }

                                // The partial-file path includes the remote date, so only a
                                // partial download for the same remote version gives a non-zero
                                // offset.
                                val filePathName: String = FileHelper.buildFilePath(
                                    localAudioPath,
                                    remoteLastModifiedDate,
                                    "template.7z"
                                )
                                val filePath = File(filePathName)
                                // For example, a 2048-byte partial file resumes at 2048; a missing
                                // one starts at 0.
                                curSaveFileSize = if (filePath.exists()) filePath.length() else 0

                                // 文件已经过期，重新下载文件
                                audioDownloadManager.queuePatchTemplateDownload(
                                    networkResourcePathName,
                                    localAudioPath,
                                    localAudioPath + "template.7z",
                                    curSaveFileSize
                                )
                            } else {
                                // 文件有效, 无须下载
                                TosLogger.errorWithTag(
                                    LOG_TAG,
                                    "天气语音播报文件，文件有效，无需下载"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Logged at debug level and swallowed; the downloading flag is not touched
                        // on this path.
                        TosLogger.debugWithTag(
                            LOG_TAG,
                            "天气语音播报文件元信息，成功， 但操作失败：" + e.message
                        )
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Public so the check callbacks can reach it through the passed instance. Unlike the template
     * queue, the background downloading flag is raised inside the pool task rather than before
     * scheduling.
     */
    fun queueBackgroundAnimationDownload(
        objectKey: String,
        localPath: String,
        tosPath: String,
        curSaveFileSize: Long
    ) {
        ThreadPoolManager2.execute {
            downloadBackgroundAnimationFiles(
                objectKey,
                curSaveFileSize,
                localPath,
                tosPath,
                this
            )
        }
    }

    /**
     * tosPath is the full local archive path, and curSaveFileSize is the byte offset to resume
     * from.
     */
    fun queuePatchTemplateDownload(
        objectKey: String,
        localPath: String,
        tosPath: String,
        curSaveFileSize: Long
    ) {
        // Set synchronously before scheduling, so readers see the template as downloading even
        // while the task still waits in the pool. Within this class, only onError clears it.
        TemplateStateHolder.getInstance().isDownloading = true
        ThreadPoolManager2.execute {
            downloadPatchTemplateAudioFiles(
                objectKey,
                curSaveFileSize,
                localPath,
                tosPath,
                this
            )
        }
    }

    /**
     * Takes no offset, so every music download starts from the beginning; localPath is the target
     * directory.
     */
    fun queueSpeechBgFileDownload(objectKey: String, localPath: String) {
        ThreadPoolManager2.execute {
            downloadSpeechBgFile(
                objectKey,
                localPath,
                this
            )
        }
    }

    /**
     * 下载语音包模板文件
     *
     * @param networkResourcePathName 远程 OSS 网络资源地址（TOS中文件完整路径）
     * @param audioDownloadManager    下载器实例
     * @param localFileDir            本地保存目录
     * @param filePathName            本地文件完整路径
     * @param curSaveFileSize         当前文件大小
     */
    private fun downloadPatchTemplateAudioFiles(
        networkResourcePathName: String,
        curSaveFileSize: Long,
        localFileDir: String,
        filePathName: String,
        audioDownloadManager: WeatherResourceDownloader
    ) {
        // New helper objects are created per download and captured by the listener, so each
        // download's callbacks use their own extractor and saver.
        val audioAnimationDownloader = AudioAnimationDownloader()
        val fileExtractor = AnimationFileExtractor()
        val manager = OsAudioDownloadManager.getInstance()!!
        // The template archive name and the resume offset are passed through. The same manager
        // method also serves the background archive, with a different name.
        manager.downloadPatchTemplateAudioFiles(
            networkResourcePathName,
            curSaveFileSize,
            localFileDir,
            filePathName,
            "template.7z",
            object : FileDownloadListener {
                // Failure clears the template flag that queuePatchTemplateDownload set, so a later
                // attempt is not reported as still running.
                override fun onError(errorCode: String?, message: String?) {
                    TosLogger.errorWithTag(
                        LOG_TAG,
                        "osstools--->downloadPatchTemplateAudioFiles()->onFailed()->errorCode:" + errorCode + ",message:" + message
                    )
                    TemplateStateHolder.getInstance().isDownloading = false
                }

                override fun onEvent(downloadEvent: DownloadEvent?, downloadedPath: String?) {
                    // Every event, whatever its type, hands downloadedPath to the asynchronous template
                    // unzip.
                    fileExtractor.unzipPatchTemplateAsync(downloadedPath)
                }

                // On completion, the object result and the shared formatter go to
                // AudioAnimationDownloader together with the downloaded path.
                override fun onSuccess(getObjectResult: GetObjectResult?, downloadedPath: String?) {
                    TosLogger.debugWithTag(
                        LOG_TAG,
                        "osstools->downloadPatchTemplateAudioFiles()->onSuccess()->filePathName:" + downloadedPath
                    )
                    audioAnimationDownloader.downloadPatchTemplateAudioFile(
                        downloadedPath,
                        getObjectResult,
                        audioDownloadManager.dateFormat
                    )
                }

                // Progress is ignored.
                override fun onProgress(downSize: Long, totalSize: Long) {}
            })
    }

    /**
     * 下载天气服务动画文件包
     *
     * @param networkResourcePathName 远程 OSS 网络资源地址（TOS中文件完整路径）
     * @param audioDownloadManager    下载器实例
     * @param localFileDir            本地保存目录
     * @param filePathName            本地文件完整路径
     * @param curSaveFileSize         当前文件大小
     */
    private fun downloadBackgroundAnimationFiles(
        networkResourcePathName: String,
        curSaveFileSize: Long,
        localFileDir: String,
        filePathName: String,
        audioDownloadManager: WeatherResourceDownloader
    ) {
        val audioAnimationDownloader = AudioAnimationDownloader()
        val fileExtractor = AnimationFileExtractor()
        // The flag is raised on the worker thread just before the request; only onError clears it
        // here.
        AnimationDownloadStatusHolder.BackgroundAnimationStateHolder.getInstance()
            .setDownloading(true)
        val manager: OsAudioDownloadManager = OsAudioDownloadManager.getInstance()!!
        // Same manager method as the template download, but with background.7z as the archive
        // name.
        manager.downloadPatchTemplateAudioFiles(
            networkResourcePathName, curSaveFileSize, localFileDir, filePathName,
            "background.7z", object : FileDownloadListener {
                override fun onError(errorCode: String?, message: String?) {
                    TosLogger.errorWithTag(
                        LOG_TAG,
                        "osstools--->downloadBackgroundAnimationFiles()->onFailed()->errorCode:" + errorCode + ",message:" + message
                    )
                    AnimationDownloadStatusHolder.BackgroundAnimationStateHolder.getInstance()
                        .setDownloading(false)
                }

                // Each event unzips the downloaded path into localFileDir, with the remote key
                // passed along.
                override fun onEvent(downloadEvent: DownloadEvent?, downloadedPath: String?) {
                    fileExtractor.unzipBackgroundAnimation(
                        downloadedPath,
                        localFileDir,
                        networkResourcePathName
                    )
                }

                override fun onSuccess(getObjectResult: GetObjectResult?, downloadedPath: String?) {
                    TosLogger.debugWithTag(
                        LOG_TAG,
                        "osstools->downloadBackgroundAnimationFiles()->onSuccess()->filePathName:" + downloadedPath
                    )
                    // Unlike the template, localFileDir is also handed over with the result and
                    // formatter.
                    audioAnimationDownloader.downloadBackgroundAnimationFile(
                        downloadedPath,
                        getObjectResult,
                        audioDownloadManager.dateFormat,
                        localFileDir
                    )
                }

                // Progress is ignored.
                override fun onProgress(downSize: Long, totalSize: Long) {}
            })
    }

    /**
     * filePathName is the bgm directory from prepareSpeechBgMusic, and the store root goes as a
     * separate argument; the offset is fixed at 0.
     */
    private fun downloadSpeechBgFile(
        networkResourcePathName: String,
        filePathName: String,
        audioDownloadManager: WeatherResourceDownloader
    ) {
        val fileExtractor = AnimationFileExtractor()
        val audioAnimationDownloader = AudioAnimationDownloader()
        OsAudioDownloadManager.getInstance()!!
            .downloadSpeechFile(
                networkResourcePathName,
                0,
                filePathName,
                OsAudioDownloadManager.getInstance()!!.localStoreRootDir,
                "voice_broadcast_bg${MP3_SUFFIX}",
                object : FileDownloadListener {
                    // No downloading flag exists for the mp3, so a failure only logs.
                    override fun onError(errorCode: String?, message: String?) {
                        TosLogger.errorWithTag(
                            LOG_TAG,
                            "osstools--->downloadSpeechBgFile()->onFailed()->errorCode:" + errorCode + ",message:" + message
                        )
                    }

                    override fun onEvent(downloadEvent: DownloadEvent?, downloadedPath: String?) {
                        // Each event hands the downloaded path to the extractor's onFileReady; the
                        // mp3 is not unzipped.
                        fileExtractor.onFileReady(downloadedPath)
                    }

                    override fun onSuccess(getObjectResult: GetObjectResult?, downloadedPath: String?) {
                        TosLogger.debugWithTag(
                            LOG_TAG,
                            "osstools->downloadSpeechBgFile()->onSuccess()->filePathName:" + downloadedPath
                        )
                        // Passes the path, the result and the formatter to
                        // AudioAnimationDownloader to record the music file's details.
                        audioAnimationDownloader.saveSpeechBgFileInfo(
                            downloadedPath,
                            getObjectResult,
                            audioDownloadManager.dateFormat
                        )
                    }

                    // Progress is ignored.
                    override fun onProgress(downSize: Long, totalSize: Long) {

                    }
                })
    }
}
