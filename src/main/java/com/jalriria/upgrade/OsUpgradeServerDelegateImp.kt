/*
 * Implements OsUpgradeServiceDelegate and is exposed to ARouter under /upgradeServer/upgrade, so
 * callers can obtain it by path. Most calls go straight to the UpgradeManager instance, while
 * connectivity registration goes through the shared NetworkRegisterHelper. initUpgradeSdk stores
 * the app id and key in the companion before starting UpgradeManager, so getAppId and getAppKey
 * return null until it has run.
 */
package com.jalriria.upgrade

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.upgrade.service.OsUpgradeServiceDelegate
import java.io.File
import unnamed.UploadCallback
import unnamed.UpgradeCallback

@Route(path = "/upgradeServer/upgrade")
class OsUpgradeServerDelegateImp : OsUpgradeServiceDelegate {

    /**
     * These values are process-wide, shared by every instance, and overwritten by each
     * initUpgradeSdk call.
     */
    companion object {
        private var appId: String? = null
        private var appKey: String? = null

        fun getAppId(): String? {
            return appId
        }

        fun getAppKey(): String? {
            return appKey
        }


    }


    override fun uploadFiles(list: List<File?>?, callback: UploadCallback?) {
        UpgradeManager.getInstance().uploadFiles(list,callback)
    }

    /**
     * Starts connectivity listening on mContext; the helper keeps this context for its update
     * callbacks.
     */
    override fun attachContext(mContext: Context) {
        //注册广播.
        NetworkRegisterHelper.getInstance()?.register(mContext)


    }

    override fun isUpgradeAvailable(context: Context?): Boolean {
        return UpgradeManager.getInstance().isUpgradeAvailable(context)
    }

    override fun init(context: Context?) {

    }

    override fun initUpgradeSdk(context: Context, appId: String, appKey: String, isDebug: Boolean, isTestHost: Boolean) {
        Companion.appId = appId
        Companion.appKey = appKey
        UpgradeManager.getInstance().initUpgradeSdk(context, isDebug, isTestHost)
    }

    override fun cancelUpgradeCheck() {
        UpgradeManager.getInstance().cancelUpgradeCheck()
    }

    override fun startDownload() {
        UpgradeManager.getInstance().startDownload()
    }

    override fun checkUpgrade(activity: Activity, isForce: Boolean, callback: UpgradeCallback?) {
        UpgradeManager.getInstance().checkUpgrade(activity, isForce, callback)
    }

    /**
     * Removes the shared connectivity receiver from mContext, undoing what attachContext set up.
     */
    override fun registerReceiver(mContext: Context) {
        NetworkRegisterHelper.getInstance()?.unregister(mContext)
    }


    override fun setFrontDownloadUrl(downloadurl: String?) {
        UpgradeManager.getInstance().setFrontDownloadUrl(downloadurl)
    }

    override fun showUpgradeDialog() {
        UpgradeManager.getInstance().showUpgradeDialog()
    }

    override fun stopDownload() {
        UpgradeManager.getInstance().stopDownload()
    }
}
