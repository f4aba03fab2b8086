/*
 * Turns the upgrade flags and server response held in UpgradePrefs into UpdateManager actions: a
 * prompt built as an OsShowInfoEntity, a download started now or later, or a no-update or cancel
 * notice. It also builds the intent that installs the downloaded APK. showUpgrade is the entry
 * point; outside normal mode it goes through checkUpgradeState, which may set a download mode and
 * let handleNetworkState decide by network type whether to download. Deferral timestamps and
 * counters go to KeyValueStore, and one lazily created instance is shared process-wide.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.jalriria.upgrade.bean.OsShowInfoEntity
import java.io.File

class VersionUpdateHelper {
    companion object {
        @Volatile
        private var instance: VersionUpdateHelper? = null

        @JvmStatic
        fun getHelper(): VersionUpdateHelper {
            try {
                // Double-checked locking: the outer check skips the lock once the instance exists,
                // and the inner one stops two threads that both saw null from each creating one;
                // @Volatile makes the write visible to them.
                if (instance == null)
                    synchronized(VersionUpdateHelper::class.java) {
                        if (instance == null)
                            instance = VersionUpdateHelper()
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return instance!!
        }
    }

    /**
     * 延后升级，下次再弹出
     */
    fun showRetainHint(context: Context?): Boolean {
        // Writes 1 under a key joining the current version and the new version code, e.g. "1.2.0"
        // and 5 give "1.2.0_5"; with no response data the key ends in "_null".
        KeyValueStore.instance.putInt(UpgradePrefs.getInstance().getCurrentVersion() + "_" + UpgradePrefs.getInstance().getResponseData()?.newVersionCode, 1)
        // A null response makes this comparison false, so it falls through to recording the retain
        // time.
        if (UpgradePrefs.getInstance().getResponseData()?.isRetain == 1) {
            // Prompt code 5 for a forced upgrade, 6 otherwise; the return value tells the caller
            // whether a prompt was shown.
            val forceUpdate = if (UpgradePrefs.getInstance().isForceUpgrade) 5 else 6
            //弹框，选立即升级、暂不升级
            val retainHintEntity = OsShowInfoEntity(
                UpgradePrefs.getInstance().getResponseData()?.newVersionName,
                DeviceInfoProvider.getDeviceId(),
                UpgradePrefs.getInstance().getResponseData()?.retainDesc, forceUpdate
            )
            UpdateManager.getInstance()?.onNormalUpgrade(retainHintEntity)
            return true
        } else {
            //延迟天数判断
            recordRetainTime(context)
            return false
        }
    }

    /**
     * 升级提醒弹出
     */
    fun showUpdateHint(context: Context?) {
        val upgradeState =
            if (UpgradePrefs.getInstance().isForceUpgrade) 3 else 4
        val normalHintEntity = OsShowInfoEntity(
            UpgradePrefs.getInstance().getResponseData()?.newVersionName,
            DeviceInfoProvider.getDeviceId(),
            UpgradePrefs.getInstance().getResponseData()?.changeDesc,
            upgradeState
        )
        UpdateManager.getInstance()?.onNormalUpgrade(normalHintEntity)
    }

    /**
     * 记录延后天数
     */
    fun recordHintTimes() {
        // Shares CHECK_HINT_TIME_KEY with recordRetainTime, so whichever ran last sets the check
        // count.
        KeyValueStore.instance.putLong(OsConstants.NEXT_HINT_TIME_KEY, System.currentTimeMillis())
        KeyValueStore.instance.putInt(OsConstants.CHECK_HINT_TIME_KEY, OsConstants.NEXT_HINT_CHECK_COUNT)
    }

    /**
     * 记录延后天数
     */
    fun recordRetainTime(context: Context?) {
        KeyValueStore.instance.putLong(OsConstants.HINT_TIME_KEY, System.currentTimeMillis())
        KeyValueStore.instance.putInt(OsConstants.CHECK_HINT_TIME_KEY, OsConstants.HINT_CHECK_COUNT)
    }

    fun showUpgradeNotice() {
        // Compared with true because the result is nullable; null counts as not latest and leads
        // to a prompt with code 1.
        if (UpgradePrefs.getInstance().isLatestVersion() == true) {
            UpdateManager.getInstance()?.notifyNoUpdate()
        } else {
            val updateInfo = OsShowInfoEntity(
                UpgradePrefs.getInstance().getResponseData()?.newVersionName,
                DeviceInfoProvider.getDeviceId(),
                UpgradePrefs.getInstance().getResponseData()?.changeDesc, 1
            )
            UpdateManager.getInstance()?.saveUpgradeState()
            UpdateManager.getInstance()?.onNormalUpgrade(updateInfo)
        }
    }

    /**
     * 按网络类型和下载模式处理下载
     */
    fun handleNetworkState(context: Context?, netType: Int) {
        // No network stops here. Types 1 to 3 are only logged, and any other value still reaches
        // the mode check below.
        if (netType == 0) {
            Logger.debug("VersionUpdateHelper", "VersionUpdateHelper->没有网络")
            return
        } else when (netType) {
            1 -> Logger.debug("VersionUpdateHelper", "VersionUpdateHelper->有网络->WIFI")
            2 -> Logger.debug("VersionUpdateHelper", "VersionUpdateHelper->有网络->移动G网")
            3 -> Logger.debug("VersionUpdateHelper", "VersionUpdateHelper->有网络->未知网络")
        }
        // Mode 1 downloads now on type 1 or 2, modes 2 and 3 only on type 1, and mode 11 schedules
        // a later download on any non-zero type; e.g. mode 2 on type 2 returns with no download.
        when (UpgradePrefs.getInstance().getDownloadMode()) {
            //立即下载
            1 -> when (netType) {
                1, 2 ->
                    UpdateManager.getInstance()?.downloadApk(OsConstants.DOWNLOAD_NOW)
                else -> return
            }
            //仅wifi下载
            2, 3 ->
                when (netType) {
                    1 ->
                        UpdateManager.getInstance()?.downloadApk(OsConstants.DOWNLOAD_NOW)
                    else -> return
                }
            //延迟下载
            11 ->
                UpdateManager.getInstance()?.downloadApk(OsConstants.DOWNLOAD_LATER)
            else -> return
        }
    }

    /**
     * The mode is stored before handleNetworkState runs because that method reads it back from
     * UpgradePrefs.
     */
    fun retryWithNetworkType(context: Context?, type: Int) {
        UpdateManager.getInstance()?.notifyNoUpdate()
        UpgradePrefs.getInstance().setDownloadMode(type)
        val netType = NetworkTypeProvider.getNetworkType(context)
        handleNetworkState(context, netType)
    }

    fun checkUpgradeState(context: Context?) {
        // With an upgrade available, the prompt code is 11 for forced and 12 otherwise, and no
        // download starts here.
        if (UpgradePrefs.getInstance().isUpgradeAvailable()) {
            if (UpgradePrefs.getInstance().isForceUpgrade) {
                val forceUpdate = OsShowInfoEntity(
                    UpgradePrefs.getInstance().getResponseData()?.newVersionName,
                    DeviceInfoProvider.getDeviceId(),
                    UpgradePrefs.getInstance().getResponseData()?.changeDesc, 11
                )
                UpdateManager.getInstance()?.onNormalUpgrade(forceUpdate)
            } else {
                val forceUpdate = OsShowInfoEntity(
                    UpgradePrefs.getInstance().getResponseData()?.newVersionName,
                    DeviceInfoProvider.getDeviceId(),
                    UpgradePrefs.getInstance().getResponseData()?.changeDesc, 12
                )
                UpdateManager.getInstance()?.onNormalUpgrade(forceUpdate)
            }
        } else {
            UpdateManager.getInstance()?.notifyCancel()
            if (UpgradePrefs.getInstance().isForceUpgrade) {
                showUpgradeNotice()
            } else {
                when {
                    // Checked in order: any response whose isOnlyWifi is not 1, a null response
                    // included, takes this branch and downloads now on type 1 or 2.
                    UpgradePrefs.getInstance().getResponseData()?.isOnlyWifi != 1 -> {
                        OsConstants.downloadType = 1
                        retryWithNetworkType(context, 1)
                    }
                    UpgradePrefs.getInstance().getResponseData()?.backDownloadHint == 1 -> {
                        // Reached only when isOnlyWifi is 1 and backDownloadHint is 1; a latest
                        // version sets mode 3, so the download waits for type 1.
                        if (UpgradePrefs.getInstance().isLatestVersion() == true) {
                            OsConstants.downloadType = 3
                            retryWithNetworkType(context, 3)
                        } else if (1 == NetworkTypeProvider.getNetworkType(context)) {
                            // On network type 1 the download starts at once through
                            // stopDownloadTasks.
                            OsConstants.downloadType = 2
                            stopDownloadTasks(context)
                        } else {
                            // Otherwise the state is saved and a prompt with code 2 is shown
                            // instead of downloading.
                            val networkState = OsShowInfoEntity(
                                UpgradePrefs.getInstance().getResponseData()?.newVersionName,
                                DeviceInfoProvider.getDeviceId(),
                                UpgradePrefs.getInstance().getResponseData()?.changeDesc, 2
                            )
                            UpdateManager.getInstance()?.saveUpgradeState()
                            UpdateManager.getInstance()?.onNormalUpgrade(networkState)
                        }
                    }
                    else -> {
                        // downloadType is set to 1 while the stored mode is 2, so this download
                        // also needs type 1.
                        OsConstants.downloadType = 1
                        retryWithNetworkType(context, 2)
                    }
                }
            }
        }
    }

    fun showUpgrade(context: Context?) {
        // Normal mode only shows the change-description prompt, without the availability and
        // download checks.
        if (UpgradePrefs.getInstance().isNormalMode()) {
            showUpdateHint(context)
        } else {
            checkUpgradeState(context)
        }
    }

    fun stopDownloadTasks(context: Context?) {
        // Calls notifyNoUpdate, then asks for an immediate download with no network or mode check.
        UpdateManager.getInstance()?.notifyNoUpdate()
        UpdateManager.getInstance()?.downloadApk(OsConstants.DOWNLOAD_NOW)
    }

    fun installApk(context: Context, path: String) {
        startInstall(context, path)
    }

    /**
     * 安装启动
     */
    fun startInstall(context: Context, path: String) {
        Log.d("VersionUpdateHelper", "install: $path")
        // The install time is stored as a decimal millisecond string before the installer is
        // launched.
        KeyValueStore.instance.putString("UPDATE_TS_KEY", "${System.currentTimeMillis()}")
        context.startActivity(createInstallIntent(context, path))
    }

    fun createInstallIntent(context: Context?, filePath: String): Intent {
        Logger.info("VersionUpdateHelper","开始执行安装: $filePath")
        val file = File(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri
        // NEW_TASK lets a non-Activity context start the installer.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From Android N, passing a file URI to another app throws FileUriExposedException, so a
        // FileProvider content URI is used; its authority is the package name plus
        // ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.debug("VersionUpdateHelper","版本大于 N ，开始使用 fileProvider 进行安装")
            // ORed in so NEW_TASK is kept; the grants let the installer open the content URI.
            intent.flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // context!! throws here when context is null; below N a null context is never used.
            uri = FileProvider.getUriForFile(context!!, AppInfoProvider.getPackageName(context) + ".fileprovider", file)
        } else {
            Logger.debug("VersionUpdateHelper","正常进行安装")
            uri = Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return intent
    }
}
