package com.jalriria.upgrade

import android.app.Activity
import android.content.Context
import com.jalriria.upgrade.bean.OsUpgradeRequestEntity
import unnamed.DefaultUpgradeService
import unnamed.DeviceInfoProvider
import unnamed.OsConstants
import unnamed.UpdateManager
import unnamed.UpgradeCallback
import unnamed.UpgradePrefs
import unnamed.UploadCallback
import unnamed.UploadResultCallback
import unnamed.VersionUpdateHelper
import java.io.File

/**
 * The upgrade module's entry: sets it up, asks the server for the newest version of this app and
 * channel, and starts, pauses and resumes the apk download through UpdateManager.
 */
class UpgradeManager private constructor() {

    fun initUpgradeSdk(context: Context, isDebug: Boolean, isTestHost: Boolean) {
        UpdateManager.getInstance()!!.init(context, isTestHost, isDebug)
    }

    /** The request carries this app's id, channel and installed version; the answer goes to callback. */
    fun checkUpgrade(activity: Activity, isForce: Boolean, callback: UpgradeCallback?) {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        val versionCode = info.longVersionCode.toString()
        UpgradePrefs.getInstance().setCurrentVersion(versionCode)
        val request = OsUpgradeRequestEntity("android", OsUpgradeServerDelegateImp.getAppId() ?: "",
            OsUpgradeServerDelegateImp.getAppKey() ?: "", versionCode, info.versionName ?: "", DeviceInfoProvider.getDeviceId())
        UpdateManager.getInstance()!!.setCallback(callback)
        UpdateManager.getInstance()!!.checkUpgrade(request, isForce)
    }

    /** The server's newest known version is above the installed one. */
    fun isUpgradeAvailable(context: Context?): Boolean {
        val newVersion = UpgradePrefs.getInstance().getResponseData()?.newVersionCode?.toLongOrNull() ?: return false
        val ctx = context ?: OsConstants.appContext ?: return false
        return newVersion > ctx.packageManager.getPackageInfo(ctx.packageName, 0).longVersionCode
    }

    fun cancelUpgradeCheck() {
        UpdateManager.getInstance()!!.onCancel()
    }

    fun startDownload() {
        DefaultUpgradeService.progress = 0
        UpdateManager.getInstance()!!.startApkDownload(OsConstants.DOWNLOAD_NOW)
    }

    fun stopDownload() {
        DefaultUpgradeService.progress = -1
    }

    fun showUpgradeDialog() {
        DefaultUpgradeService.progress = 0
        if (UpgradePrefs.getInstance().getResponseData() != null) {
            VersionUpdateHelper.getHelper().showUpgrade(OsConstants.appContext)
        }
    }

    /** The update dialog's button: the apk download starts, in front (FRONT_DOWNLOAD) or silently. */
    fun setFrontDownloadUrl(url: String?) {
        OsConstants.specialUrl = url
        UpdateManager.getInstance()!!.startApkDownload(url)
    }

    fun uploadFiles(files: List<File?>?, callback: UploadCallback?) {
        UpdateManager.getInstance()!!.uploadImages(files ?: emptyList(), object : UploadResultCallback {
            override fun onUploadComplete(ossKeys: List<String?>) {
                callback?.onUploaded(ossKeys.map { it ?: "" })
            }
        })
    }

    companion object {
        private val instance = UpgradeManager()

        @JvmStatic
        fun getInstance(): UpgradeManager = instance
    }
}
