/*
 * Downloads an upgrade package in the background as an IntentService. Each intent first puts the
 * service in the foreground with a download notification. It then reads an OsDownLoadBean from the
 * extra keyed by TAG and gives its path, size and type to OssManager. The shared
 * OsConstants.isDownloading flag gates the work: while it is true, a new intent starts no
 * download.
 */
package com.jalriria.upgrade.services

import android.annotation.TargetApi
import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.jalriria.upgrade.bean.OsDownLoadBean

import unnamed.Logger
import unnamed.OsConstants
import unnamed.OssManager

/**
 * ========================================
 * 静默下载、后台下载升级包服务
 * ========================================
 */
class OsSilentDownloadService: IntentService(TAG) {
    @JvmField
    var notificationManager: NotificationManager? = null
    @JvmField
    var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * On Android O and later, creates the rq_download_apk channel, posts notification 7777 and
     * calls startForeground with the same id. Below O it only prepares the builder. If channel
     * setup or posting throws, the catch still calls startForeground on O and later, so the
     * service enters the foreground anyway.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun initNotification() {
        notificationManager = baseContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder = NotificationCompat.Builder(baseContext)
        notificationBuilder!!.setSmallIcon(android.R.drawable.stat_sys_download)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val chan = NotificationChannel("rq_download_apk","通知", NotificationManager.IMPORTANCE_HIGH)
                chan.enableLights(false)
                chan.enableVibration(false)
                chan.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
                notificationManager!!.createNotificationChannel(chan)
                notificationBuilder!!.setChannelId("rq_download_apk")
                notificationBuilder!!.setAutoCancel(false)
                val notificationManagerCompat = NotificationManagerCompat.from(this)
                notificationManagerCompat.notify(7777, notificationBuilder!!.build())
                startForeground(7777, notificationBuilder!!.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(7777, notificationBuilder!!.build())
            }
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            Logger.e("dkk", "==>> SilentDownloadService")
            initNotification()
            val downLoadBean = intent.getParcelableExtra<OsDownLoadBean>(TAG)
            // Every condition must hold: a bean, a non-null shared context, a non-empty path and
            // type, and no download already running. Otherwise the intent ends without any error.
            if (downLoadBean != null && OsConstants.context != null
                && !TextUtils.isEmpty(downLoadBean.ossFilePath) && !TextUtils.isEmpty(downLoadBean.downLoadType) && !OsConstants.isDownloading) {
                // The flag is set before the download call, so any intent handled later sees it
                // and is skipped.
                OsConstants.isDownloading = true
                val ossManager: OssManager? = OssManager.getInstance(OsConstants.context)
                // downLoadType!! cannot throw here, because the check above already rejected a
                // null or empty type.
                ossManager?.downloadFile(downLoadBean.ossFilePath, downLoadBean.fileSize, downLoadBean.downLoadType!!)
            }
        }
    }

    companion object {
        const val TAG: String = "DownloadIntentService"
    }
}
