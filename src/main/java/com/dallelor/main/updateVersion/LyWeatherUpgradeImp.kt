/*
 * Exposes a single process-wide object that forwards upgrade operations to a service delegate. The
 * delegate is looked up through ServiceLocator on first use and then cached. Those operations are
 * SDK init, version checks, download control, log upload and availability queries. checkVersion
 * wraps the caller's ShowNewDialogCallback in a new DialogCallback. That callback sends upgrade
 * info and download progress into the WeatherUpgradeDialogHelper singleton and relays dialog show
 * and dismiss events back to the caller.
 */
package com.dallelor.main.updateVersion

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.dallelor.main.app.LyMainApp
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import com.service.upgrade.service.OsUpgradeServiceDelegate
import unnamed.ServiceLocator
import unnamed.ShowNewDialogCallback
import unnamed.UpgradeCallback
import unnamed.UploadCallback
import java.io.File

class LyWeatherUpgradeImp {

    /**
     * Receives upgrade events from the delegate. A null callback is allowed: the safe calls turn
     * show and dismiss relays into no-ops, and error, failure and result events are ignored.
     */
    class DialogCallback(private val callback: ShowNewDialogCallback?) : UpgradeCallback {

        /**
         * Only relays dialog show and dismiss. It is handed to the dialog helper so that
         * visibility changes of the helper's dialogs reach the original caller.
         */
        class ForwardingCallback(private val callback: ShowNewDialogCallback?) : UpgradeCallback {
            override fun onDialogShow() { callback?.onDialogShow() }
            override fun onDialogDismiss() { callback?.onDialogDismiss() }
        }

        fun clearCallbacks() {}

        override fun onDialogShow() { callback?.onDialogShow() }

        override fun onDialogDismiss() { callback?.onDialogDismiss() }

        override fun onShowUpgradeInfo(showInfoEntit: OsUpgradeShowInfoEntity?) {
            // The callback is set before showByType, so any show event raised while the dialog
            // opens already reaches the caller.
            WeatherUpgradeDialogHelper.getInstance().setCallback(ForwardingCallback(callback))
            WeatherUpgradeDialogHelper.getInstance().showByType(showInfoEntit)
        }

        override fun onError(errorCode: String?, message: String?) {
        }

        override fun onProgress(progress: Long, totalSize: Long) {
            // Only the byte progress is forwarded; totalSize is dropped here.
            WeatherUpgradeDialogHelper.getInstance().updateDownloadProgress(progress)
        }

        override fun onSuccess(filePath: String?) {
            val downloadDialog = WeatherUpgradeDialogHelper.getInstance().getDownloadingDialog()
            // Success changes nothing unless the downloading dialog exists and is showing. In that
            // case it is dismissed and the helper switches to dialog type 3.
            if (downloadDialog != null && downloadDialog.isShowing) {
                downloadDialog.dismiss()
                WeatherUpgradeDialogHelper.getInstance().updateDialogType(3)
            }
        }

        override fun onFailure(errorCode: Int, message: String?) {
        }

        override fun onUpdateResult(isUpdate: Boolean, staticJson: String?, updateSuccessTime: String?) {
        }
    }

    /**
     * Resolved on the first getPushServerDelegate call and cached for the life of this instance.
     * Kotlin's default lazy mode is synchronized, so concurrent first calls resolve it once.
     */
    private val pushServerDelegateLazy: Lazy<OsUpgradeServiceDelegate> =
        lazy { ServiceLocator.getInstance().getService(OsUpgradeServiceDelegate::class.java) }

    fun getPushServerDelegate(): OsUpgradeServiceDelegate {
        return pushServerDelegateLazy.value
    }

    fun initUpgrade(mContext: Context, appNameCode: String, channelName: String, isDebug: Boolean) {
        val channel = LyMainApp.getChannel()
        // For example, a channel ending in "_doors" gives true, and an empty channel gives false
        // without calling endsWith.
        val isChinese = if (!TextUtils.isEmpty(channel)) channel.endsWith("_doors") else false
        getPushServerDelegate().initUpgradeSdk(mContext, appNameCode, channelName, isDebug, isChinese)
    }

    fun startUpgradeService(mContext: Context) {
        getPushServerDelegate().attachContext(mContext)
    }

    fun stopUpgradeService(mContext: Context) {
        getPushServerDelegate().registerReceiver(mContext)
    }

    fun checkVersion(activity: Activity, isUserManualCheck: Boolean, showNewDialogCallback: ShowNewDialogCallback?) {
        getPushServerDelegate().checkUpgrade(activity, isUserManualCheck, DialogCallback(showNewDialogCallback))
    }

    fun stopUpgrade() {
        getPushServerDelegate().stopDownload()
    }

    fun cancelUpgrade() {
        getPushServerDelegate().cancelUpgradeCheck()
    }

    fun pauseUpgrade() {
        getPushServerDelegate().stopDownload()
    }

    fun resumeUpgrade() {
        getPushServerDelegate().startDownload()
    }

    fun uploadLogFiles(files: List<File>?, uploadCallback: UploadCallback?) {
        getPushServerDelegate().uploadFiles(files, uploadCallback)
    }

    fun setFrontDownload(frontDownload: String?) {
        getPushServerDelegate().setFrontDownloadUrl(frontDownload)
    }

    fun hasNewVersion(context: Context?): Boolean {
        return getPushServerDelegate().isUpgradeAvailable(context)
    }

    companion object {

        /**
         * SYNCHRONIZED guarantees one instance even if several threads read instance first at the
         * same time.
         */
        private val instanceLazy: Lazy<LyWeatherUpgradeImp> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LyWeatherUpgradeImp() }

        /**
         * Java callers see this getter as getInstanceLazy() rather than getInstance().
         */
        @get:JvmName("getInstanceLazy")
        val instance: LyWeatherUpgradeImp
            get() = instanceLazy.value
    }
}
