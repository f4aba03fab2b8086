/*
 * Sends audio downloads and file-metadata lookups to either an OSS or a TOS downloader, chosen by
 * the storage type recorded when init first succeeds. init must run before anything else. Under a
 * lock it stores the application context, sets up MMKV and works out the local storage paths, then
 * initializes the matching token manager. The companion flag initialized makes every later init
 * call do nothing, so the first accepted storage type stays for the life of the process. Each
 * download or metadata call reads storageType again, and checkTemplateArchive needs
 * localStoreRootDir, which only initStoragePaths sets.
 */
package com.jalriria.osscore.manager

import android.app.Application
import android.content.Context
import android.os.Environment
import com.jalriria.osstoken.manager.OsTosTokenManager
import com.tencent.mmkv.MMKV
import unnamed.AppPaths
import unnamed.FileDownloadListener
import unnamed.FileHelper
import unnamed.FileMetaListener
import unnamed.OssFileDownloader
import unnamed.OssTokenManager
import unnamed.SoLoader
import unnamed.ProviderConstants
import unnamed.TosFileDownloader
import unnamed.TosLogger

class OsAudioDownloadManager {
    private constructor()

    companion object {
        private var instance: OsAudioDownloadManager? = null
        private var initialized = false

        // Computed on first access from AppPaths.appContext and cached afterwards. Reading it
        // before initSelf has set AppPaths.appContext throws.
        val DOWNLOAD_PATH: String? by lazy {
            val mContext = AppPaths.appContext
            if (mContext == null) {
                throw Exception("获取到mContext之前不应被使用")
            } else {
                mContext.filesDir.absolutePath
            }
        }

        // Uses a double check. The outer null test skips the lock once the instance exists, and
        // the inner test stops two threads that both passed the outer test from each creating an
        // instance.
        @JvmStatic
        fun getInstance(): OsAudioDownloadManager? {
                if (null == instance) {
                    synchronized(OsAudioDownloadManager::class.java) {
                        if (null == instance) {
                            instance = OsAudioDownloadManager()
                        }

                    }
                }

                return instance
            }
    }

    private var appContext: Context? = null

    /* 定义当前组件的tag */
    val tag = "AudioDownloadManager"

    /* app标识 */
    private var appCode = "1"

    /* app在DownLoad目录下专用路径 */
    lateinit var localStoreRootDir: String

    /**
     * 缓存图片路径
     */
    var lottiePath: String = "/data/data/animation/lottie/"
        /**
         * Starts with a fixed default and is replaced by initStoragePaths. Only this class can
         * reassign it.
         */
        private set

    /* 缓存视频路径 */
    var videoPath: String = ""

    /* 当前存储类型 */
    private var storageType: String? = ""


    /**
     * 初始化组件
     *
     * @param context 上下文
     */
    fun init(context: Context, appCode: String, isOpenDoor: Boolean, type: String) {
        TosLogger.debugWithTag(tag, "->init()")
        // The unlocked test avoids taking a lock after setup. The test repeated inside each lock
        // stops two concurrent callers from both running initSelf. A type that matches neither
        // constant still records storageType but leaves initialized false, so a later call can
        // still initialize.
        if (!initialized) {
            storageType = type
            if (ProviderConstants.OSS_TYPE == type) {
                synchronized(OssTokenManager::class.java) {
                    if (!initialized) {
                        initSelf(context, appCode)
                        OssTokenManager.getInstance()?.init(context, appCode, isOpenDoor)
                        initialized = true
                    }
                }
            } else if (ProviderConstants.TOS_TYPE == type) {
                synchronized(OsTosTokenManager::class.java) {
                    if (!initialized) {
                        initSelf(context, appCode)
                        OsTosTokenManager.getInstance()?.init(context, appCode, isOpenDoor)
                        initialized = true
                    }
                }
            }
        }


    }


    /**
     * 对本类进行初始化
     *
     * @param context
     * @param appCode 应用code
     */
    fun initSelf(context: Context, appCode: String) {
        TosLogger.debugWithTag(tag, "->initSelf()")

        this.appCode = appCode
        // Always keeps the application context, whatever kind of context is passed in. It is then
        // published to AppPaths, where DOWNLOAD_PATH reads it.
        appContext = if (context is Application) context else context.applicationContext
        AppPaths.appContext = appContext

        initMmkv(context)
        // Must come after AppPaths.appContext is set above, because the first read of
        // DOWNLOAD_PATH inside this call throws without it.
        initStoragePaths()
    }

    /**
     * 初始化MMKV
     */
    fun initMmkv(context: Context) {
        val mmkvPath = context.filesDir.absolutePath + "/mmkv"
        try {
            // Native libraries are loaded through SoLoader. An exception is printed and swallowed,
            // so initialization carries on even if MMKV fails.
            MMKV.initialize(mmkvPath) { libName -> SoLoader.loadLibrary(context, libName) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 初始化本地存储文件夹
     */
    fun initStoragePaths() {
        // Does nothing if appContext is null, which leaves localStoreRootDir unset. For example,
        // with filesDir "/f" and package "p", localStoreRootDir becomes "/f/Download/p/".
        appContext?.let { ctx ->
            localStoreRootDir = DOWNLOAD_PATH + "/Download/" + ctx.packageName + "/"
            videoPath = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/ad/video/"
            lottiePath = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/lottie/background/"


        }
    }


    /**
     * 判断当前存储类型是否为oss
     * @return true:oss false:tos
     */
    fun isSpeechSourceEnabled(): Boolean {
        // Any value other than the OSS constant, including the TOS constant or the initial empty
        // string, returns false and sends callers down the TOS route.
        return ProviderConstants.OSS_TYPE == storageType
    }


    /**
     * 下载语音播报文件
     *
     * @param objectKey            文件Key
     * @param curSaveFileSize
     * @param localPath            oss存储时使用的路径
     * @param tosPath              tos存储时使用的路径
     * @param fileName             文件名
     * @param fileDownloadListener 下载监听
     */
    fun downloadSpeechFile(objectKey: String, curSaveFileSize: Long, localPath: String, tosPath: String, fileName: String, fileDownloadListener: FileDownloadListener) {
        TosLogger.debugWithTag(tag, "->downloadSpeechFile()")
        // OSS uses localPath and TOS uses tosPath; the other path argument is ignored.
        if (isSpeechSourceEnabled()) {
            OssFileDownloader.downloadFile(objectKey, curSaveFileSize, localPath, fileName, fileDownloadListener)

        } else {
            TosFileDownloader.downloadFileOss(objectKey, curSaveFileSize, tosPath, fileName, fileDownloadListener)
        }

    }

    /**
     * 下载替换模板包到沙盒
     *
     * @param objectKey            文件Key
     * @param curSaveFileSize
     * @param localPath            oss存储时使用的路径
     * @param tosPath              tos存储时使用的路径
     * @param fileName             文件名
     * @param fileDownloadListener 下载监听
     */
    fun downloadPatchTemplateAudioFiles(objectKey: String, curSaveFileSize: Long, localPath: String, tosPath: String, fileName: String, fileDownloadListener: FileDownloadListener) {
        TosLogger.debugWithTag(tag, "->downloadPatchTemplateAudioFiles()")
        // Dispatches exactly as downloadSpeechFile does.
        if (isSpeechSourceEnabled()) {
            OssFileDownloader.downloadFile(objectKey, curSaveFileSize, localPath, fileName, fileDownloadListener)
        } else {
            TosFileDownloader.downloadFileOss(objectKey, curSaveFileSize, tosPath, fileName, fileDownloadListener)
        }
    }


    /**
     * 模板包已存在时返回-1,否则返回0
     */
    fun checkTemplateArchive(): Long {
        // Checks for localStoreRootDir + "audio/template.7z". Calling this before initStoragePaths
        // has set localStoreRootDir throws, because the property is lateinit.
        return if (FileHelper.fileExists(localStoreRootDir + "audio/", "template.7z")) {
            -1L
        } else {
            0L
        }

    }

    /**
     * 获取文件元数据
     *
     * @param objectKey              文件名
     * @param obtainFileMetaListener 监听器
     */
    fun obtainFileInfo(objectKey: String?, obtainFileMetaListener: FileMetaListener) {
        TosLogger.debugWithTag(tag, "$tag->obtainFileInfo()")
        // objectKey may be null and is passed on unchanged to whichever downloader is chosen.
        if (isSpeechSourceEnabled()) {
            OssFileDownloader.obtainFileInfo(objectKey, obtainFileMetaListener)
        } else {
            TosFileDownloader.obtainFileInfo(objectKey, obtainFileMetaListener)
        }
    }


}
