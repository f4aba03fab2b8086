/*
 * Declares, as an ARouter provider, the operations for the upgrade SDK: setup, context and
 * receiver wiring, upgrade checks and their dialog, download start and stop, and file upload.
 */
package com.service.upgrade.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File
import unnamed.UpgradeCallback
import unnamed.UploadCallback

interface OsUpgradeServiceDelegate : IProvider {

    fun initUpgradeSdk(
        mContext: Context,
        appNameCode: String,
        channelName: String,
        isDebug: Boolean,
        isOpenDoor: Boolean
    )

    fun attachContext(mContext: Context)

    fun showUpgradeDialog()

    fun registerReceiver(mContext: Context)

    fun stopDownload()

    fun startDownload()

    fun isUpgradeAvailable(context: Context?): Boolean

    /**
     * isUserManualCheck tells a check the user started apart from any other, and showNewCallback
     * is nullable, so a caller may pass no callback.
     */
    fun checkUpgrade(activity: Activity, isUserManualCheck: Boolean, showNewCallback: UpgradeCallback?)

    fun cancelUpgradeCheck()

    fun setFrontDownloadUrl(frontDownload: String?)

    /**
     * 上传文件
     */
    fun uploadFiles(files: List<File?>?, uploadCallback: UploadCallback?)


}
