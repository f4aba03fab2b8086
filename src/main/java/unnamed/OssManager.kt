/*
 * Wraps an OSS client for an app-upgrade flow. initOss picks an endpoint and builds the client on
 * a background thread with STS credentials, then reports back on the main thread. uploadImage puts
 * a local file into the bucket and returns its public URL. downloadFile resumes an object download
 * from a byte offset, appends it to a partial file, renames that file to the APK path and then
 * acts on OsConstants.installAction. bucket, endpoint and ossClient are shared state set by
 * initOss, so initialisation must finish before an upload or download is started.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.Range
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.jalriria.upgrade.bean.OsOssBean
import com.jalriria.upgrade.bean.OsShowInfoEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * ctx is used to build the client and, after a download, to install the APK.
 */
class OssManager(private var ctx: Context?) {

    companion object {
        const val TAG = "OssManager"
        @Volatile
        private var instance: OssManager? = null

        fun getInstance(context: Context?): OssManager? {
            if (instance == null) {
                synchronized(OssManager::class.java) {
                    if (instance == null) {
                        instance = OssManager(context)
                    }
                }
            }
            return instance
        }

        /**
         * Callable from any thread; the runnable is queued on the main looper and runs later,
         * never inline, even when the caller is already on the main thread.
         */
        fun runOnMainThread(runnable: Runnable) {
            mainHandler.post(runnable)
        }

        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Stays null until OssInitTask sets it; uploadImage and downloadFile dereference it with !!,
     * so calling either before initialisation completes throws.
     */
    private var ossClient: OSS? = null

    private var bucket: String? = null
    private var endpoint: String? = null

    /**
     * Returns silently, with no callback, when bean or ctx is null. An endpoint that is empty or
     * lacks "oss-cn" is replaced by the endpoint saved by the last successful init, or by the
     * built-in default when none is saved; for example "s3.example.com" is replaced this way.
     */
    fun initOss(bean: OsOssBean?,callback: InitCallback?) {
        if(bean == null){return}
        if (ctx == null) return
        Logger.debug(TAG, "jdoe->initOSS")
        bucket = bean.path
        endpoint = bean.endpoint
        val defaultKey = "oss-cn-shanghai.aliyuncs.com"
        var default = KeyValueStore.getString("default_endpoint_key",defaultKey)
        if(TextUtils.isEmpty(endpoint) || !endpoint!!.contains("oss-cn")){
            endpoint = default
        }
        // The client is built off the calling thread, so initOss returns at once and the callback
        // fires later from InitCompleteTask.
        Thread(OssInitTask(this,bean,default,callback), "\u200bcom.func.upgrade.oss.OsOssManager").start()
    }

    private class OssInitTask(
        private val owner: OssManager,
        private val bean: OsOssBean,
        private val defaultEndpoint: String?,
        private val callback: InitCallback?
    ) : Runnable {
        override fun run() {
            // Both connect and socket timeouts are 15 seconds, at most 5 requests run at once, and
            // a failed request is retried up to 2 times.
            val conf = ClientConfiguration().apply {
                connectionTimeout = 15000
                socketTimeout = 15000
                maxConcurrentRequest = 5
                maxErrorRetry = 2
            }
            val stsCredentialProvider = OSSStsTokenCredentialProvider(bean.accessKeyId,bean.accessKeySecret,bean.token)
            // If building the client with the resolved endpoint throws, it retries once with the
            // saved or default endpoint; an exception on that second attempt is not caught and
            // ends the thread without any callback.
            try {
                owner.setOssClient(OSSClient(owner.ctx, owner.endpoint,stsCredentialProvider,conf))
            }catch (e:Exception){
                Log.d(TAG,"OssManager->initOSS():"+e.message)
                owner.endpoint = defaultEndpoint
                owner.setOssClient(OSSClient(owner.ctx, owner.endpoint,stsCredentialProvider,conf))
                e.printStackTrace()
            }
            Log.d(TAG,"OssManager->endpoint:"+owner.endpoint)
            OSSLog.enableLog()
            runOnMainThread(InitCompleteTask(this)) // 回到主线程
        }

        /**
         * Runs on the main thread. Only when a callback was given and the client is set does it
         * save the working endpoint as the new default for later inits; onSuccess only ever
         * receives true, and a failed init produces no callback.
         */
        private class InitCompleteTask(private val task: OssInitTask) : Runnable {
            override fun run() {
                if (task.callback != null && task.owner.getOssClient() != null) {
                    KeyValueStore.putString("default_endpoint_key",task.owner.endpoint!!)
                    task.callback.onSuccess(true)
                }
            }
        }

    }

    fun getOssClient(): OSS? {
        return ossClient
    }

    fun setOssClient(client: OSS?) {
        ossClient = client
    }

    /**
     * Returns without calling the callback when ossFileName is empty or the local file does not
     * exist.
     */
    fun uploadImage(ossFileName: String, localFile: String, callback: OssUploadCallback?) {
        var startTime: Long = System.currentTimeMillis()
        OSSLog.logDebug("upload start")
        if (ossFileName == "") {
            Log.w("AsyncPutImage", "ObjectNull")
            return
        }
        if (!File(localFile).exists()) {
            Log.w("AsyncPutImage", "FileNotExist")
            Log.w("LocalFile", localFile)
            return
        }

        // 创建上传请求
        OSSLog.logDebug("create PutObjectRequest ")
        val putRequest = PutObjectRequest(bucket, ossFileName, localFile)
        // With CRC64 enabled, the SDK checks a checksum of the uploaded data.
        putRequest.setCRC64(OSSRequest.CRC64Config.YES)
        putRequest.setProgressCallback(PutProgressListener(callback))

        // 创建上传回调
        OSSLog.logDebug(" asyncPutObject ")
        ossClient!!.asyncPutObject(putRequest, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                Log.d("PutObject", "UploadSuccess")
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - startTime) / 1000.0f)
                val allOssFileName : String = "https://${bucket}.${endpoint}/${ossFileName}"
                Log.d("jdoe","jdoe->asyncUploadImage()->allOssFileName:${allOssFileName}")
                callback?.onSuccess(result,allOssFileName)
            }

            // Service errors pass on the server's error code and raw message; otherwise the code
            // is "404" with the client exception's message.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                clientException?.printStackTrace()
                if (serviceException != null) {
                    callback?.onError(serviceException.errorCode, serviceException.rawMessage)
                } else {
                    callback?.onError("404", clientException?.message)
                }
            }
        })

    }

    /**
     * curFileSize is the number of bytes already on disk. The range runs from that offset to the
     * end of the object (-1 leaves it open). downLoadType only decides whether progress is
     * forwarded.
     */
    fun downloadFile(objectKey: String?, curFileSize: Long, downLoadType: String) {
        Logger.info("asmith", "curFileSize: $curFileSize")
        val getRequest = GetObjectRequest(bucket, objectKey)
        getRequest.setProgressListener(GetProgressListener(curFileSize, downLoadType))
        // 从已下载的位置继续下载
        getRequest.setRange(Range(curFileSize, -1))

        ossClient!!.asyncGetObject(getRequest, object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
            override fun onFailure(request: GetObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                OsConstants.isDownloading = false
                runOnMainThread(FailureNotifyTask(clientExcepion, serviceException))
            }

            override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                val inputStream = result.objectContent
                // contentLength covers only the remaining range, so the full size is the bytes
                // already held plus the remaining bytes: 4 MB on disk and 6 MB remaining give 10
                // MB. This is stored under a key made from the prefix, the new version name and
                // the channel id.
                val totalFileSize = curFileSize + result.contentLength
                KeyValueStore.putLong(UpgradePrefs.getInstance().getKeyPrefix().toString() + "_V" + UpgradePrefs.getInstance().getResponseData()?.newVersionName + "_" + UpgradePrefs.getInstance().getResponseData()?.channelId + "UPGRADE_APK_SIZE", totalFileSize)
                Logger.info("asmith", "totalFileSize---$totalFileSize")
                Logger.info("asmith", "start---")
                val buf = ByteArray(8192)
                var fos: FileOutputStream? = null
                try {
                    // Creates the parent directory of the final APK path; the partial file is
                    // written at a separate download path.
                    val apkDir = File(OsConstants.apkPath).parentFile
                    if (!apkDir.exists()) {
                        apkDir.mkdirs()
                    }
                    val downloadPath = UpgradePrefs.getInstance().getDownloadPath()
                    val file: File = File(downloadPath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    // Append mode puts the resumed bytes after those already in the file, which
                    // matches the range start set above.
                    fos = FileOutputStream(file, true)
                    var len: Int
                    while ((inputStream!!.read(buf).also { len = it }) != -1) {
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                    Logger.info("asmith", "--->>>end " + file.length())
                    // The partial file is moved to the final APK path only after every byte has
                    // been written and flushed.
                    file.renameTo(File(OsConstants.apkPath))
                    // 下载完成，回到主线程通知结果
                    runOnMainThread(object : Runnable {
                        override fun run() {
                            UpdateManager.callback?.onSuccess(OsConstants.apkPath)
                            // 0 installs at once, 1 shows the upgrade notice, and 2 saves the
                            // upgrade state and shows normal-upgrade info; any other value does
                            // nothing beyond onSuccess.
                            when (OsConstants.installAction) {
                                0 -> {
                                    VersionUpdateHelper.getHelper().installApk(ctx!!, OsConstants.apkPath)
                                }

                                1 -> {
                                    VersionUpdateHelper.getHelper().showUpgradeNotice()
                                }

                                2 -> {
                                    val info =  OsShowInfoEntity(UpgradePrefs.getInstance().getResponseData()?.newVersionName,DeviceInfoProvider.getDeviceInfo(),UpgradePrefs.getInstance().getResponseData()?.changeDesc,1)
                                    UpdateManager.getInstance()!!.saveUpgradeState()
                                    UpdateManager.getInstance()!!.onNormalUpgrade(info)
                                }
                            }
                        }
                    })
                } catch (e: Exception) {
                    Logger.error("asmith", "error")
                    runOnMainThread(ExceptionNotifyTask(e))
                } finally {
                    // Clears the downloading flag on both the success and exception paths;
                    // onFailure clears it as well.
                    OsConstants.isDownloading = false
                    try {
                        inputStream?.close()
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }

    private class GetProgressListener(private val size:Long, private val downLoadType:String) : OSSProgressCallback<GetObjectRequest> {
        override fun onProgress(request: GetObjectRequest?, currentSize: Long, totalSize: Long) {
            runOnMainThread(object : Runnable {
                override fun run() {
                    // Progress is measured against the whole file: with 4 MB already held,
                    // currentSize 3 MB and totalSize 6 MB, it gives 100*7/10 = 70. Multiplying by
                    // 100 before the Long division keeps whole-percent precision.
                    val progress = (100 * (currentSize + size) / (totalSize + size)).toLong()
                    Log.e("asmith", "progress: $progress totalSize: $totalSize")
                    if (downLoadType == OsConstants.progressDownloadType) {
                        UpdateManager.callback?.onProgress(progress, totalSize)
                    }
                }
            })
        }
    }

    private class PutProgressListener(private val callback: OssUploadCallback?) : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            // Gives a whole percentage, so 250 of 1000 bytes yields 25. It runs on the SDK's
            // thread, not the main thread.
            val progress = (100 * currentSize / totalSize).toLong()
            callback?.onProgress(progress, totalSize)
        }
    }

    /**
     * Reports the client error with code "400" and, separately, the service error. If both are
     * present, the callback receives two onError calls.
     */
    private class FailureNotifyTask(private val clientException: ClientException?, private val serviceException: ServiceException?) : Runnable {
        override fun run() {
            if (clientException != null) {
                clientException.printStackTrace()
                UpdateManager.callback?.onError("400",clientException.message)
            }
            if (serviceException != null) {
                UpdateManager.callback?.onError(serviceException.errorCode,serviceException.rawMessage)
            }
        }
    }

    /**
     * Any exception while writing or renaming the file is reported with code "400" and the
     * exception's message.
     */
    private class ExceptionNotifyTask(private val exception: Exception) : Runnable {
        override fun run() {
            UpdateManager.callback?.onError("400",exception.message)
        }
    }

}
