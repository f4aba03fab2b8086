/*
 * Holds an OsUpgradeServiceDelegate taken from ServiceLocator behind a lazily created singleton
 * and forwards app-upgrade actions to it. These cover attaching a context, registering a receiver,
 * checking availability, downloading, showing the upgrade dialog and uploading files. getDelegate
 * declares a non-null return, so each method calls the delegate directly without a null guard.
 */
package com.dallelor.weather.plugs

import android.content.Context
import com.service.upgrade.service.OsUpgradeServiceDelegate
import java.io.File
import unnamed.ServiceLocator
import unnamed.UploadCallback

class LyWeatherUpgradeImp private constructor() {

    companion object {
        /**
         * SYNCHRONIZED mode builds the instance exactly once, even when the first calls to
         * getInstance arrive concurrently.
         */
        private val instance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LyWeatherUpgradeImp()
        }

        fun getInstance() = instance.value
    }

    /**
     * Resolved on first use and shared by every method below.
     */
    private val pushServerDelegate by lazy {
        ServiceLocator.getInstance().getService(OsUpgradeServiceDelegate::class.java)
    }

    fun getDelegate(): OsUpgradeServiceDelegate {
        return pushServerDelegate
    }

    fun startUpgrade() {
        getDelegate().startDownload()
    }

    /**
     * Only hands the nullable URL to setFrontDownloadUrl; no download is started here.
     */
    fun startFrontDownload(frontDownload: String?) {
        getDelegate().setFrontDownloadUrl(frontDownload)
    }

    fun checkUpgrade(context: Context?): Boolean {
        return getDelegate().isUpgradeAvailable(context)
    }

    fun cancelUpgrade() {
        getDelegate().stopDownload()
    }

    fun installUpgrade() {
        // Installing here means asking the delegate to show its upgrade dialog.
        getDelegate().showUpgradeDialog()
    }

    fun resetUpgrade() {
        getDelegate().cancelUpgradeCheck()
    }

    fun initUpgrade(mContext: Context) {
        getDelegate().attachContext(mContext)
    }

    fun startService(mContext: Context) {
        getDelegate().registerReceiver(mContext)
    }

    fun uploadFiles(files: List<File>?, uploadCallback: UploadCallback?) {
        getDelegate().uploadFiles(files, uploadCallback)
    }
}
