package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.jalriria.upgrade.bean.OsOssBean
import com.jalriria.upgrade.bean.OsShowInfoEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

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

        fun runOnMainThread(runnable: Runnable) {
            mainHandler.post(runnable)
        }

        private val mainHandler = Handler(Looper.getMainLooper())
    }

    private var ossClient: bd2? = null

    private var bucket: String? = null
    private var endpoint: String? = null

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
        hi3.k(hi3(OssInitTask(this,bean,default,callback), "\u200bcom.func.upgrade.oss.OsOssManager"), "\u200bcom.func.upgrade.oss.OsOssManager").start()
    }

    private class OssInitTask(
        private val owner: OssManager,
        private val bean: OsOssBean,
        private val defaultEndpoint: String?,
        private val callback: InitCallback?
    ) : Runnable {
        override fun run() {
            val conf = pj().apply {
                o(15000)
                x(15000)
                s(5)
                t(2)
            }
            val stsCredentialProvider = zd2(bean.accessKeyId,bean.accessKeySecret,bean.token)
            try {
                owner.setOssClient(fd2(owner.ctx, owner.endpoint,stsCredentialProvider,conf))
            }catch (e:Exception){
                Log.d(TAG,"OssManager->initOSS():"+e.message)
                owner.endpoint = defaultEndpoint
                owner.setOssClient(fd2(owner.ctx, owner.endpoint,stsCredentialProvider,conf))
                e.printStackTrace()
            }
            Log.d(TAG,"OssManager->endpoint:"+owner.endpoint)
            od2.b()
            runOnMainThread(InitCompleteTask(this)) // 回到主线程
        }

        private class InitCompleteTask(private val task: OssInitTask) : Runnable {
            override fun run() {
                if (task.callback != null && task.owner.getOssClient() != null) {
                    KeyValueStore.putString("default_endpoint_key",task.owner.endpoint!!)
                    task.callback.onSuccess(true)
                }
            }
        }

    }

    fun getOssClient(): bd2? {
        return ossClient
    }

    fun setOssClient(client: bd2?) {
        ossClient = client
    }

    fun uploadImage(ossFileName: String, localFile: String, callback: ResultCallback4?) {
        var startTime: Long = System.currentTimeMillis()
        od2.e("upload start")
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
        od2.e("create PutObjectRequest ")
        val r = r03(bucket, ossFileName, localFile)
        r.c(OSSRequest.CRC64Config.YES)
        r.t(PutProgressListener(callback))

        // 创建上传回调
        od2.e(" asyncPutObject ")
        ossClient!!.k(r, object : gd2<r03, s03> {
            override fun a(request: r03?, result: s03?) {
                Log.d("PutObject", "UploadSuccess")
                od2.e("upload cost: " + (System.currentTimeMillis() - startTime) / 1000.0f)
                val allOssFileName : String = "https://${bucket}.${endpoint}/${ossFileName}"
                Log.d("jdoe","jdoe->asyncUploadImage()->allOssFileName:${allOssFileName}")
                callback?.onSuccess(result,allOssFileName)
            }

            override fun b(request: r03?, clientException: ClientException, serviceException: ServiceException) {
                clientException.printStackTrace()
                callback?.onError("404", clientException.message)
                callback?.onError(serviceException.errorCode, serviceException.rawMessage)
            }
        })

    }

    fun downloadFile(objectKey: String?, curFileSize: Long, downLoadType: String) {
        Logger.info("asmith", "curFileSize: $curFileSize")
        val u = u70(bucket, objectKey)
        u.m(GetProgressListener(curFileSize, downLoadType))
        // 从已下载的位置继续下载
        u.n(t33(curFileSize, -1))

        ossClient!!.z(u, object : gd2<u70, v70> {
            override fun b(u: u70?, clientExcepion: ClientException, serviceException: ServiceException) {
                OsConstants.isDownloading = false
                runOnMainThread(FailureNotifyTask(clientExcepion, serviceException))
            }

            override fun a(u: u70?, result: v70) {
                val inputStream = result.m()
                val totalFileSize = curFileSize + result.k()
                KeyValueStore.putLong(UpgradePrefs.getInstance().getKeyPrefix().toString() + "_V" + UpgradePrefs.getInstance().getUpgradeData()?.newVersionName + "_" + UpgradePrefs.getInstance().getUpgradeData()?.channelId + "UPGRADE_APK_SIZE", totalFileSize)
                Logger.info("asmith", "totalFileSize---$totalFileSize")
                Logger.info("asmith", "start---")
                val buf = ByteArray(8192)
                var fos: FileOutputStream? = null
                try {
                    val f = File(OsConstants.apkPath).parentFile
                    if (!f.exists()) {
                        f.mkdirs()
                    }
                    val downloadPath = UpgradePrefs.getInstance().getDownloadPath()
                    val file: File = File(downloadPath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    fos = FileOutputStream(file, true)
                    val fos1 = fos
                    var len1: Int
                    while ((inputStream!!.read(buf).also { len1 = it }) != -1) {
                        fos1.write(buf, 0, len1)
                    }
                    fos1.flush()
                    Logger.info("asmith", "--->>>end " + file.length())
                    file.renameTo(File(OsConstants.apkPath))
                    // 下载完成，回到主线程通知结果
                    runOnMainThread(object : Runnable {
                        override fun run() {
                            UpdateManager.callback?.onSuccess(OsConstants.apkPath)
                            when (OsConstants.installAction) {
                                0 -> {
                                    VersionUpdateHelper.getHelper().installApk(ctx!!, OsConstants.apkPath)
                                }

                                1 -> {
                                    VersionUpdateHelper.getHelper().showUpgradeNotice()
                                }

                                2 -> {
                                    val info =  OsShowInfoEntity(UpgradePrefs.getInstance().getUpgradeData()?.newVersionName,DeviceInfoProvider.getDeviceInfo(),UpgradePrefs.getInstance().getUpgradeData()?.changeDesc,1)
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

    private class GetProgressListener(private val size:Long, private val downLoadType:String) : sd2<u70> {
        override fun a(r: u70?, currentSize: Long, totalSize: Long) {
            runOnMainThread(object : Runnable {
                override fun run() {
                    val progress = (100 * (currentSize + size) / (totalSize + size)).toInt()
                    Log.e("asmith", "progress: $progress totalSize: $totalSize")
                    if (downLoadType == OsConstants.progressDownloadType) {
                        UpdateManager.callback?.onProgress(progress, totalSize)
                    }
                }
            })
        }
    }

    private class PutProgressListener(private val callback: ResultCallback4?) : sd2<r03> {
        override fun a(r: r03?, currentSize: Long, totalSize: Long) {
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            val progress = (100 * currentSize / totalSize).toInt()
            callback?.onProgress(progress, totalSize)
        }
    }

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

    private class ExceptionNotifyTask(private val exception: Exception) : Runnable {
        override fun run() {
            UpdateManager.callback?.onError("400",exception.message)
        }
    }

}
