/*
 * Singleton that runs the upgrade flow. init must come first: it stores the application context,
 * starts MMKV and sets test mode. checkUpgrade posts the request through Retrofit and RxJava, with
 * work on the IO scheduler and results on the main thread. When the server version is newer, it
 * caches the response in UpgradePrefs and KeyValueStore, tells the static callback and asks
 * VersionUpdateHelper to show the upgrade. downloadApk and uploadImages first call fetchToken,
 * whose success path starts OssManager and only then runs their follow-up work.
 */
package unnamed

import android.app.Application
import android.content.Context

import com.jalriria.upgrade.bean.OsOssBean
import com.jalriria.upgrade.bean.OsShowInfoEntity
import com.jalriria.upgrade.bean.OsUpdateStatisticBean
import com.jalriria.upgrade.bean.OsUpgradeRequestEntity
import com.jalriria.upgrade.bean.OsUpgradeResponseDataEntity
import com.jalriria.upgrade.http.base.OsBaseResponse
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import com.alibaba.sdk.android.oss.model.OSSResult
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

@Suppress("unused")
class UpdateManager private constructor() {


    /**
     * Null until init runs; startUpgradeService dereferences it with !!, so calling that first
     * throws.
     */
    private var context: Context? = null
    /**
     * Passed to setProxyEnabled each time a Retrofit client is built for a request.
     */
    private var debug:Boolean = false
    val TAG = "upg-->"

    companion object {
        /**
         * Lives in the companion, so one callback is shared by every caller; setCallback on the
         * instance writes this same field.
         */
        @JvmField
        var callback: UpgradeCallback? = null
        /*单例模式*/
        private var instance: UpdateManager? = null

        @JvmStatic fun getInstance(): UpdateManager? {
            if (instance == null) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another instance.
                synchronized(UpdateManager::class.java) {
                    if (instance == null) {
                        instance = UpdateManager()
                    }
                }
            }
            return instance
        }
    }

    fun setCallback(callback: UpgradeCallback?) {
        Companion.callback = callback
    }

    /**
     * notifyCallbackEnd, notifyCancel and notifyNoUpdate all call onComplete in the same way.
     */
    fun notifyCallbackEnd() {
        if (callback != null) {
            callback!!.onComplete()
        }
    }

    /**
     * Sends request type 1 with the stored appId. A null response, an unsuccessful response, null
     * data or a network error only logs, and initCallback is never invoked. Only
     * OssManager.initOss can reach it.
     */
    fun fetchToken(initCallback: InitCallback) {
        Logger.info(TAG, "tester->getToken()")
        RxRequestHelper.request(RetrofitClient.getInstance().setContext(context?.applicationContext).setProxyEnabled(debug).getRetrofit()!!.create(UpgradeApi::class.java),
            null, UpgradePrefs.getInstance().appId, 1, null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<OsBaseResponse<OsOssBean?>?> { osBaseResponse: OsBaseResponse<OsOssBean?>? ->
                if (osBaseResponse == null) {
                    return@Consumer
                }
                if (!osBaseResponse.isSuccess) {
                    Logger.info(TAG, "accept->Token相关信息请求失败:" + osBaseResponse.code + osBaseResponse.msg)
                    return@Consumer
                }
                if (osBaseResponse.data == null) {
                    return@Consumer
                }
                Logger.info(TAG, "tester->getToken() 成功")
                val ossManager = OssManager.getInstance(context)
                ossManager?.initOss(osBaseResponse.data, initCallback)
            }, Consumer<Throwable> { throwable: Throwable -> Logger.info(TAG, "accept->Token相关信息请求失败" + throwable.message) })
    }

    fun init(context: Context, switch :Boolean, debug: Boolean) {
        this.debug = debug
        ActivityTracker2.instance.register(context)
        // An Application is kept as is; any other context is swapped for its application context,
        // so the singleton does not hold an Activity.
        if (context is Application) {
            this.context = context
        } else {
            this.context = context.applicationContext
        }
        val rootDir = context.filesDir.absolutePath + "/mmkv"
        try {
            // MMKV loads its native library through SoLoader. Any exception is swallowed, so init
            // still sets appContext and test mode if this fails.
            MMKV.initialize(rootDir, object : MMKV.LibLoader {
                override fun loadLibrary(libName: String) {
                    SoLoader.load(context, libName)
                }
            })
        } catch (ignored: Exception) {
        }


        // directUploadImage reads this shared value instead of the instance field.
        OsConstants.appContext = this.context
        val ac = AppConfigManager.getInstance()!!
        // The switch argument only sets test mode here.
        ac.setTestMode(switch)
    }

    fun checkUpgrade(upgradeRequestEntity: OsUpgradeRequestEntity, checkFlag: Boolean) {
        // This call only subscribes; appId and checkFlag are saved right afterwards, and the
        // response is handled later on the main thread.
        requestLastVersion(upgradeRequestEntity)
        val prefs = UpgradePrefs.getInstance()
        prefs.appId = (upgradeRequestEntity.appId)
        prefs.checkFlag = (checkFlag)
    }

    fun onNormalUpgrade(entity: OsShowInfoEntity?) {
        //展示弹窗.
        Logger.debug("normalUpgrade1-4 : $callback")
        if(callback != null) {
            // A null entity reaches the callback as null; a null version name or change
            // description becomes an empty string.
            callback!!.onShowUpgradeInfo(entity?.let { OsUpgradeShowInfoEntity(it.newVersionName ?: "", it.upgradeRate, it.changeDesc ?: "", it.dialogType) })
        }
    }

    fun requestLastVersion(upgradeRequestEntity: OsUpgradeRequestEntity) {

        // The entity is sent as a JSON body as request type 2.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(upgradeRequestEntity))
        RxRequestHelper.requestWithBody(RetrofitClient.getInstance().setContext(context?.applicationContext).setProxyEnabled(debug).getRetrofit()!!.create(UpgradeApi::class.java), body, null, 2, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<OsBaseResponse<OsUpgradeResponseDataEntity>?> { data: OsBaseResponse<OsUpgradeResponseDataEntity>? ->
                if (data == null) {
                    callback!!.onError("-1", "response is null")
                    return@Consumer
                }
                try {
                    val bean = OsUpdateStatisticBean()
                    val osUpgradeResponseDataEntity = data.data
                    if (osUpgradeResponseDataEntity != null) {
                        Logger.verbose(osUpgradeResponseDataEntity.toString())
                        // A non-numeric or null version code throws here and lands in the catch
                        // below as onError("-1", message).
                        val newVersionCode = Integer.parseInt(
                            osUpgradeResponseDataEntity.newVersionCode!!
                        )
                        val requestVersionCode = Integer.parseInt(upgradeRequestEntity.versionCode!!)
                        //newVersion>versionCode
                        bean.versionCode = ("" + newVersionCode)
                        // Example: server "120" against request "118" takes the upgrade path;
                        // "118" against "118" is not greater and takes the no-upgrade branch.
                        if (newVersionCode > requestVersionCode) {
                            val prefs = UpgradePrefs.getInstance()
                            // The response is stored before isForceUpgrade and getResponseData are
                            // read, since the code expects both to reflect this response.
                            prefs.setResponseData(osUpgradeResponseDataEntity)

                            bean.updateType =
                            if (prefs.isForceUpgrade) "1" else "2" //升级类型：1强制、2可选


                            val entity = prefs.getResponseData()

                            // Only isOnlyWifi == 1 counts as WiFi-only; a null entity or any other
                            // value gives the mobile-plus-WiFi label.
                            val hasDownLoadEnv = entity != null && entity.isOnlyWifi == 1 // 下载环境为WiFi
                            bean.downloadEnvironment =
                                if (hasDownLoadEnv) "WiFi" else "G网+WIFI" //可下载环境
                            bean.cycle =
                                (osUpgradeResponseDataEntity.remindCycle.toString() + "") //首次提醒周期
                            bean.againCycle =
                                (osUpgradeResponseDataEntity.nextRemindCycle
                                    .toString() + "") //二次提醒周期
                            val updateJson = Gson().toJson(bean)

                            val kv = KeyValueStore
                            // Written before the callback, so getCachedUpdateJson inside
                            // onUpdateResult returns this new statistic JSON.
                            kv.putString("UPDATE_JSON_KEY", updateJson)

                            if (callback != null) {
                                callback!!.onUpdateResult(true, getCachedUpdateJson(), getCachedUpdateTime())
                            }

                            //展示/静默升级
                            kv.putString(
                                OsConstants.UPGRADE_RESPONSE_DATA_ENTITY_KEY,
                                Gson().toJson(osUpgradeResponseDataEntity)
                            )//更新缓存最新更新信息
                            // Runs after the full response is cached under
                            // UPGRADE_RESPONSE_DATA_ENTITY_KEY.
                            VersionUpdateHelper.getHelper().showUpgrade(
                                context
                            )
                        } else {
                            if (callback != null) {
                                // In this branch onError comes before onUpdateResult(false); the
                                // null-data branch below reports them in the opposite order.
                                callback!!.onError(data.code.toString(), data.msg)
                                callback!!.onUpdateResult(false, getCachedUpdateJson(), getCachedUpdateTime())
                            }
                            Logger.info(
                                TAG,
                                "->getLastVersion()->accept()->后台返回的newVersionCode不大于请求的VersionCode"
                            )
                        }
                    } else {
                        if (callback != null) {
                            callback!!.onUpdateResult(false, getCachedUpdateJson(), getCachedUpdateTime())
                            callback!!.onError(data.code.toString(), data.msg)
                        }
                        Logger.info(TAG, "->getLastVersion()->accept()->相关信息请求失败:" + data.code + "," + data.msg)
                    }
                } catch (exception: Exception) {
                    // Catches parse failures and any exception thrown while caching or showing the
                    // upgrade.
                    Logger.info(TAG, TAG + "->:" + exception.localizedMessage)
                    exception.printStackTrace()
                    if(callback != null) {
                        callback!!.onError("-1", exception.message)
                    }
                }
            }, Consumer { throwable: Throwable ->
                Logger.info(TAG, "accept->相关信息请求失败" + throwable.message)
                // Network or transport failure of the version request.
                if(callback != null) {
                    callback!!.onError("-1", throwable.message)
                }
            })
    }

    fun downloadApk(url: String?) {
        Logger.info(TAG, "tester->downLoadApk()")
        // A negative progress returns before any token request, so nothing is downloaded.
        if (DefaultUpgradeService.progress < 0) {
            return
        }
        fetchToken(object : InitCallback {
            override fun onSuccess(success: Boolean) {
                if (success) {
                    DefaultUpgradeService.download2end(context, url)
                }
            }

        })
    }

    /**
     * Marks this version as handled under the key "<appId>_<newVersionCode>" with value 1, for
     * example "7_120"; with no cached response the key ends in "_null".
     */
    fun saveUpgradeState() {
        val kv = KeyValueStore
        val prefs = UpgradePrefs.getInstance()
        kv.putInt(
            (prefs.appId).toString() + "_" + prefs.getResponseData()?.newVersionCode,
            1
        )

        VersionUpdateHelper.getHelper().recordRetainTime(context)
    }

    private fun directUploadImage(imagePath: String, callback: OssUploadCallback?) {
        Logger.info(TAG, "tester->directUploadImages , imagePath:$imagePath")
        val current = System.currentTimeMillis()
        // The name is the directory plus the current milliseconds plus ".png".
        val fileName = FileNameUtil.getDirectory() + current + ".png"

        // Uses OsConstants.appContext, which is set in init. Throws if OssManager.getInstance returns
        // null.
        val ossManager = OssManager.getInstance(OsConstants.appContext)!!
        ossManager.uploadImage(fileName, imagePath, callback)
    }

    /**
     * Each file adds one entry to ossKeys: the OSS key on success, or "" for a null file or a
     * failed upload. The callback fires once the list size matches the file count. Keys follow
     * completion order, not file order. Example: with three files where the second is null, "" is
     * added at once and the callback fires after both uploads answer.
     */
    fun uploadImages(imgFiles: List<File?>, callback: UploadResultCallback?) {
        fetchToken(object : InitCallback {
            override fun onSuccess(success: Boolean) {
                if (success) {
                    val ossKeys: MutableList<String?> = ArrayList()
                    // An empty list matches at size 0 == 0, so the callback gets an empty list
                    // right away.
                    if (imgFiles.isEmpty()) {
                        notifyIfAllUploaded(imgFiles, ossKeys, callback)
                    }
                    for (file in imgFiles) {
                        if (file == null) {
                            ossKeys.add("")
                            notifyIfAllUploaded(imgFiles, ossKeys, callback)
                            continue
                        }
                        val imagePath = file.path
                        directUploadImage(imagePath, object : OssUploadCallback {
                            override fun onSuccess(result: OSSResult?, ossKey: String?) {
                                ossKeys.add(ossKey)
                                notifyIfAllUploaded(imgFiles, ossKeys, callback)
                            }

                            override fun onProgress(bytesDone: Long, bytesTotal: Long) {}
                            override fun onError(errorCode: String?, message: String?) {
                                ossKeys.add("")
                                notifyIfAllUploaded(imgFiles, ossKeys, callback)
                            }
                        })
                    }
                }
            }
        })
    }

    fun startApkDownload(url: String?) {
        // Resets the retry count before each new download. A URL equal to specialUrl sets
        // upgradeState 11; any other URL calls onComplete first. The download starts in both
        // cases.
        OsConstants.downloadRetry = 0
        if (OsConstants.specialUrl == url) {
            UpgradePrefs.getInstance().upgradeState = 11
        } else {
            notifyCallbackEnd()
        }
        downloadApk(url)
    }

    fun onCancel() {
        VersionUpdateHelper.getHelper().recordHintTimes()
    }

    fun notifyCancel() {
        if(callback != null){
            callback!!.onComplete()
        }
    }

    fun onReset() {
    }

    fun getCachedUpdateJson(): String {
        // Returns "" when no statistic JSON has been cached.
        return KeyValueStore.getString("UPDATE_JSON_KEY", "")
    }

    fun startUpgradeService() {
        // Installs the APK from OsConstants.apkPath.
        VersionUpdateHelper.getHelper().installApk(context!!, OsConstants.apkPath)
    }

    private fun notifyIfAllUploaded(imgFiles: List<*>?, ossKeys: List<String?>?, callback: UploadResultCallback?) {
        // Any null argument means no notification at all.
        if (imgFiles == null || ossKeys == null || callback == null) {
            return
        }
        // The list only grows by one entry at a time, so the sizes match once and the callback
        // fires once per batch.
        if (ossKeys.size == imgFiles.size) {
            callback.onUploadComplete(ossKeys)
        }
    }

    fun getCachedUpdateTime(): String {
        // Reads the timestamp stored under UPDATE_TS_KEY, or "" when nothing is stored.
        return KeyValueStore.getString("UPDATE_TS_KEY", "")
    }

    fun notifyNoUpdate() {
        if(callback != null){
            callback!!.onComplete()
        }
    }
}
