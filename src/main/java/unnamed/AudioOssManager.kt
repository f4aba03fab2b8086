/*
 * Uploads files to Alibaba Cloud OSS, downloads objects from it and reads object metadata, all
 * through one shared instance that hands each request to the SDK's async calls and reports back
 * through listener objects. Upload progress and results go to the callback straight from the SDK
 * callbacks. Download and metadata results are posted to the main thread through mainHandler. A
 * download resumes from a given byte offset: it requests a byte range, appends to a temporary file
 * and then renames that file to its final name.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.Range
import com.jalriria.osstoken.bean.OsOssBean
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat

class AudioOssManager {

    @JvmField
    var cacheFile: File? = null
    /**
     * Formats the remote last-modified time that goes into a download's temporary path; the
     * instance is shared, so downloadFile locks it while formatting because SimpleDateFormat is
     * not thread-safe.
     */
    var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    @JvmField
    var lastTimestamp: Long = 0L

    companion object {
        /**
         * Double-checked locking in obtainInstance needs this to be volatile, so other threads see
         * a fully built instance.
         */
        @Volatile
        private var instance: AudioOssManager? = null
        private const val TAG = "AudioOssManager"
        /**
         * Bound to the main looper, so every runnable passed to postToMain runs on the UI thread.
         */
        val mainHandler: Handler? = Handler(Looper.getMainLooper())

        /**
         * Creates the instance on the first call; the second null check inside the lock stops two
         * threads that both passed the first check from each creating one.
         */
        fun obtainInstance(): AudioOssManager? {
            if (instance == null) {
                synchronized(AudioOssManager::class.java) {
                    if (instance == null) {
                        instance = AudioOssManager()
                    }
                }
            }
            return instance
        }

        fun postToMain(runnable: Runnable) {
            mainHandler?.post(runnable)
        }

        /**
         * Called from the SDK's download progress listener; moves the percentage calculation and
         * the listener call onto the main thread.
         */
        private fun postProgress(
            curSaveFileSize: Long,
            fileDownloadListener: FileDownloadListener?,
            request: GetObjectRequest?,
            currentSize: Long,
            totalSize: Long
        ) {
            postToMain {
                reportProgress(currentSize, curSaveFileSize, totalSize, fileDownloadListener)
            }
        }

        private fun reportProgress(
            currentSize: Long,
            curSaveFileSize: Long,
            totalSize: Long,
            fileDownloadListener: FileDownloadListener?
        ) {
            // Adds the bytes saved before this request to both sides, so the percentage covers the
            // whole file and not just the ranged part; e.g. 1000 bytes already saved and 500 of
            // the remaining 1000 read gives 100 * 1500 / 2000 = 75.
            val progress = (100 * (currentSize + curSaveFileSize) / (totalSize + curSaveFileSize)).toInt()
            fileDownloadListener?.onProgress(progress.toLong(), totalSize)
        }
    }

    /**
     * OSS上传文件
     *
     * @param oSS                      oss客户端
     * @param ossBean                  OSS_BEAN
     * @param ossFileName              oss文件名
     * @param localFile                本地路径
     * @param ossUploadFileCallback    回调
     */
    fun uploadFile(
        oSS: OSS,
        ossBean: OsOssBean,
        ossFileName: String,
        localFile: String,
        ossUploadFileCallback: UploadCallback?
    ) {
        // Captured here and read in onSuccess to log the upload time in seconds.
        var startTime: Long = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        // An empty object name or a missing local file only logs and returns, so the callback gets
        // neither onSuccess nor onError.
        if ("" == ossFileName) {
            Log.w("AsyncPutImage", "ObjectNull")
            return
        }
        val file: File = File(localFile)
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist")
            Log.w("LocalFile", localFile)
            return
        }
        OSSLog.logDebug("create PutObjectRequest ")
        // 构造上传请求
        val put: PutObjectRequest = PutObjectRequest(ossBean.path, ossFileName, localFile)
        // 开启CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // Runs on the SDK's thread, not posted to main; the percentage covers this upload alone,
        // e.g. 512 of 2048 bytes gives 25.
        put.setProgressCallback(OSSProgressCallback<PutObjectRequest?> { request, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize)
            val progress = (100 * currentSize / totalSize).toInt()
            ossUploadFileCallback?.onProgress(progress.toLong(), totalSize)
        })
        OSSLog.logDebug(" asyncPutObject ");
        // 异步上传
        oSS.asyncPutObject(put, object :
            OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                Log.d("PutObject", "UploadSuccess")
                var endTime: Long = System.currentTimeMillis();
                OSSLog.logDebug("upload cost: " + ((endTime - startTime) / 1000F));
                val allOssFileName: String = "https://" + ossBean.path + "." + ossBean.endpoint + "/" + ossFileName
                Log.d("OssDebug", "oss->asyncUploadImage()->allOssFileName:${allOssFileName}")
                ossUploadFileCallback?.onSuccess(result, allOssFileName)
            }

            // A client exception wins over a service exception and is reported with code "404"; a
            // service exception passes its own code and raw message; if both are null, no callback
            // is made.
            override fun onFailure(
                request: PutObjectRequest?, clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                clientException?.printStackTrace()
                if (clientException != null) {
                    ossUploadFileCallback?.onError("404", clientException.message)
                } else if (serviceException != null) {
                    ossUploadFileCallback?.onError(serviceException.errorCode, serviceException.rawMessage)
                }
            }
        })
    }

    /**
     * OSS下载文件
     *
     * @param oSS                   oss客户端
     * @param objectKey             需要下载的文件对象key
     * @param curSaveFileSize       当前下载文件大小
     * @param localPath             需要保存的本地路径
     * @param fileName              需要保存的文件名称
     * @param fileDownloadListener  下载回调
     */
    fun downloadFile(
        oSS: OSS,
        ossBean: OsOssBean,
        objectKey: String,
        curSaveFileSize: Long,
        localPath: String,
        fileName: String,
        fileDownloadListener: FileDownloadListener?
    ) {
        TosLogger.debugWithTag(TAG,"$TAG->objectKey: " + objectKey + ",->curSaveFileSize: " + curSaveFileSize
                    + ",->localPath: " + localPath + ",->fileName: " + fileName)
        // ossBean.path serves as the bucket name, as in uploadFile's PutObjectRequest.
        var getObjectRequest = GetObjectRequest(ossBean.path, objectKey)
        // 设置下载的下载进度回调
        getObjectRequest.setProgressListener { request, currentSize, totalSize ->
            // 更新当前下载信息
            postProgress(curSaveFileSize, fileDownloadListener, request, currentSize, totalSize)
        }
        // 设置下载的范围: 实现断点下载
        getObjectRequest.setRange(Range(curSaveFileSize, -1))

        // Sends the request with the range set above, which asks for bytes from curSaveFileSize
        // onward, -1 leaving the end open, so a resumed download fetches only the missing tail.
        oSS.asyncGetObject(getObjectRequest, object :
            OSSCompletedCallback<GetObjectRequest?, GetObjectResult> {
            override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                var inputStream = result.objectContent
                // contentLength counts only the requested range, so the bytes saved earlier are
                // added back for the full size; e.g. 3000 remaining plus 1000 saved gives 4000.
                var totalFileSize = result.contentLength + curSaveFileSize
                // Locks dateFormat because this callback can run on SDK threads at the same time
                // as other downloads.
                var remoteLastModifiedDate = synchronized(dateFormat) { dateFormat.format(result.metadata.lastModified) };
                Log.d(TAG, TAG + "->downloadSpeech()->remoteLastModifiedDate: " + remoteLastModifiedDate)
                TosLogger.debugWithTag(TAG, "$TAG->totalFileSize---$totalFileSize")
                TosLogger.debugWithTag(TAG, "$TAG->start---")
                var bytes = ByteArray(1024 * 8)
                var outputStream: FileOutputStream? = null
                try {
                    //创建本地文件存在大小和文件流
                    val fileSaveDir = File(localPath)
                    if (!fileSaveDir.exists()) {
                        fileSaveDir.mkdirs()
                    }

                    // Data goes to this temporary path, which FileHelper builds from the
                    // directory, the remote modification time and the name, rather than straight
                    // to the final file.
                    val filePathMd5 = FileHelper.buildFilePath(localPath, remoteLastModifiedDate, fileName)

                    TosLogger.debugWithTag(TAG,TAG + "---->>>onSuccess()->localPath:"+localPath+",fileName:"+fileName+",filePathMd5:"+filePathMd5 )

                    var file: File = File(filePathMd5)
                    if (!file.exists()) {
                        TosLogger.debugWithTag(TAG,TAG + "---->>>onSuccess()->要下载的文件不存在，创建新文件："+filePathMd5 )
                        file.createNewFile()
                    } else {
                        TosLogger.debugWithTag(TAG,TAG + "---->>>onSuccess()->要下载的文件："+filePathMd5+"已经存在")

                        // A leftover file with curSaveFileSize 0 is emptied by deleting and
                        // recreating it, because the stream below appends; otherwise its bytes are
                        // kept as the prefix that the ranged response continues.
                        if (curSaveFileSize == 0L) {
                            TosLogger.debugWithTag(TAG,TAG + "---->>>onSuccess()->要下载的文件："+filePathMd5+"已经存在，从零下载前先删除，再创建新文件")
                            file.delete()
                            file.createNewFile()
                        }
                    }
                    // Append mode lets a download resume: new bytes go after the curSaveFileSize
                    // bytes already on disk.
                    outputStream = FileOutputStream(file, true)
                    //将流写入到本地文件
                    var length: Int
                    // Copies the response body in 8 KB chunks until read returns -1 at the end of
                    // the stream.
                    while (inputStream!!.read(bytes).also { length = it } != -1) {
                        outputStream.write(bytes, 0, length)
                    }
                    outputStream.flush()
                    TosLogger.debugWithTag(TAG,TAG + "---->>>end " + file.length())

                    // The final name is plain string concatenation, so localPath needs a trailing
                    // separator for the file to land inside that directory.
                    val newName = File(localPath+fileName)

                    file.renameTo(newName)

                    TosLogger.debugWithTag(TAG, TAG + "---->>>onSuccess()->end " +localPath + fileName)

                    // The listener gets the final path, localPath + fileName, on the main thread.
                    postToMain {
                        fileDownloadListener?.onSuccess(result, localPath+fileName)
                    }

                } catch (e: Exception) {
                    // Any failure while creating, writing or renaming is reported with code "400"
                    // on the main thread.
                    TosLogger.debugWithTag(TAG, TAG +"->error:"+e.message)
                    postToMain {
                        fileDownloadListener?.onError("400", e.message)
                    }
                } finally {
                    // Both streams are closed whether or not the copy succeeded; an IOException on
                    // close is ignored.
                    try {
                        inputStream?.close()
                        outputStream?.close()
                    } catch (e: IOException) {
                    }
                }
            }

            // Runs on the main thread. If there is a client exception and a listener, it is
            // reported with code "400" and handling stops there; otherwise a service exception, if
            // present, is reported with its own code.
            override fun onFailure(request: GetObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                postToMain {
                    if (clientExcepion != null) {
                        TosLogger.debugWithTag(TAG,TAG + "->onFailure():" + clientExcepion.message)
                        if (fileDownloadListener != null) {
                            fileDownloadListener.onError("400", clientExcepion.message)
                            return@postToMain
                        }
                    }

                    if (serviceException != null) {
                        TosLogger.debugWithTag(TAG,TAG + "->onFailure():" + serviceException.message)
                        fileDownloadListener?.onError(serviceException.errorCode, serviceException.rawMessage)
                    }
                }
            }
        })
    }

    /**
     * 获取文件元信息
     *
     * @param oSS                       oss客户端
     * @param objectKey                 文件对象key
     * @param obtainFileMetaListener    文件元信息监听器
     */
    fun getFileInfo(oSS: OSS, ossBean: OsOssBean, objectKey: String?, obtainFileMetaListener: FileMetaListener?) {
        Log.d(TAG, TAG + "->obtainFileInfo()")
        // 构造获取元信息请求
        val headObject = HeadObjectRequest(ossBean.path, objectKey)
        // 异步获取
        oSS.asyncHeadObject(headObject, object :
            OSSCompletedCallback<HeadObjectRequest?, HeadObjectResult>{
            // Logs each service-exception field, null-safely, then on the main thread reports a
            // client exception as "400" or else the service exception's code, the same way
            // downloadFile does.
            override fun onFailure(request: HeadObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                Log.d(TAG, TAG + "->onFailure()")
                clientException?.printStackTrace()
                Log.d(TAG, TAG + "->ErrorCode:" + serviceException?.errorCode)
                Log.d(TAG, TAG + "->RequestId:" + serviceException?.requestId)
                Log.d(TAG, TAG + "->HostId:" + serviceException?.hostId)
                Log.d(TAG, TAG + "->RawMessage:" + serviceException?.rawMessage)
                postToMain {
                    if (clientException != null) {
                        TosLogger.debugWithTag(TAG,TAG + "->onFailure():" + clientException.message)
                        if (obtainFileMetaListener != null) {
                            obtainFileMetaListener.onError("400", clientException.message)
                            return@postToMain
                        }
                    }

                    if (serviceException != null) {
                        TosLogger.debugWithTag(TAG,TAG + "->onFailure():" + serviceException.message)
                        obtainFileMetaListener?.onError(serviceException.errorCode, serviceException.rawMessage)
                    }
                }
            }

            override fun onSuccess(request: HeadObjectRequest?, result: HeadObjectResult) {
                Log.d(TAG, TAG + "->onSuccess()")
                // Only the logging inside can throw here; the listener call is posted and runs
                // later on the main thread, outside this try.
                try {
                    Log.d(TAG, TAG + "->headObject->object Size: " + result.metadata.contentLength)
                    Log.d(TAG, TAG + "->headObject->object Content Type: " + result.metadata.contentType);
                    postToMain {
                        obtainFileMetaListener?.onSuccess(request, result)
                    }
                }catch (e:Exception) {
                    Log.d(TAG, TAG + "->onSuccess()->error: "+ e.message)
                    e.printStackTrace()
                }
            }
        })
    }
}
