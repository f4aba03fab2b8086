/*
 * Shows a custom-layout notification whose tap sends a broadcast to
 * LyVoiceNotificationClickReceiver, all through one shared instance. setup must run first: it
 * stores the context and NotificationManager, creates the builder and, on Android O and later,
 * registers a high-importance channel. showNotification then calls configureBuilder to attach a
 * fresh PendingIntent and RemoteViews, posts under the current notificationId and advances it.
 * cancelNotification removes the id one below the current value, the last posted one when its
 * notify succeeded. Both calls return early while isNotReady is true.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.cyberia.sky.R
import com.module.voicebroadcast.notification.LyVoiceNotificationClickReceiver

class NotificationHelper private constructor() {
    /**
     * Incremented on each configureBuilder call, so every PendingIntent gets a distinct request
     * code.
     */
    var requestCode = 6540
    var context: Context? = null
    var notificationManager: NotificationManager? = null
    var builder: NotificationCompat.Builder? = null
    /**
     * The same id names the created channel and is set on the builder, from Android O on.
     */
    private val channelId = "6321"
    private var remoteViews: RemoteViews? = null
    fun cancelNotification() {
        if (isNotReady) {
            return
        }
        try {
            // Any exception from cancel is swallowed.
            notificationManager!!.cancel(notificationId - 1)
        } catch (e: Exception) {
        }
    }

    fun setup(context: Context?) {
        if (context == null) {
            return
        }
        this.context = context
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE)
        this.notificationManager = notificationManager as NotificationManager
        // The builder is created without a channel; the channel id is set only on Android O and
        // later.
        builder = NotificationCompat.Builder(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, "推送通知", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setLightColor(context.getColor(R.color.color_FFB000))
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            this.notificationManager!!.createNotificationChannel(notificationChannel)
            builder!!.setChannelId(channelId)
        }
    }

    fun configureBuilder(context: Context?) {
        val intent = Intent(context, LyVoiceNotificationClickReceiver::class.java)
        // FLAG_IMMUTABLE is added from M on. The ever-changing request code keeps each
        // PendingIntent distinct, so FLAG_UPDATE_CURRENT does not merge them.
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode++, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        try {
            // If building the RemoteViews fails, remoteViews keeps its earlier value (null the
            // first time), and that value goes to the builder.
            remoteViews = RemoteViews(context!!.packageName, R.layout.ly_voice_notification_play)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder!!.setCustomContentView(remoteViews)
        builder!!.setContentIntent(pendingIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder!!.setSmallIcon(R.mipmap.ts_app_logo)
        }
        builder!!.setAutoCancel(true)
    }

    val isNotReady: Boolean
        get() = notificationManager == null || builder == null

    fun showNotification() {
        if (isNotReady) {
            return
        }
        configureBuilder(context)
        val notification = builder!!.build()
        try {
            notificationManager!!.notify(notificationId, notification)
            // The id advances only after notify succeeds, so a failed post leaves the same id for
            // the next attempt.
            notificationId++
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    object InstanceHolder {
        /**
         * Declared var, so the instance can be replaced; the companion getter returns whatever it
         * currently holds.
         */
        var instance = NotificationHelper()
    }

    companion object {
        val instance: NotificationHelper
            get() = InstanceHolder.instance
        /**
         * Starts at 6 and is shared through the companion across all posts.
         */
        private var notificationId = 6
        var defaultTag = "notification"
    }
}
