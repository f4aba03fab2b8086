/*
 * One shared instance holds an application context and a showing flag. show must run first,
 * because update and cancel return at once while no context is stored. update builds an ongoing
 * notification from a realtime weather bean. On Android O and later it first creates a
 * low-importance channel. It posts under the fixed NOTIFY_ID, so each update replaces the last
 * notification instead of adding one.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cyberia.sky.R
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import kotlin.math.roundToInt

/**
 * The weather of the default city in the notification bar (ongoing notification, switch
 * `statusNotifySwitchKey`). show attaches it to the app, update posts the weather, cancel removes it.
 */
class StatusNotifier private constructor() {
    private var context: Context? = null
    private var showing = false

    fun show(context: Context?) {
        context ?: return
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.applicationContext
        showing = true
    }

    fun isShowing(): Boolean = showing

    /** Ends the attach phase; the posted notification stays. */
    fun hide() {
        showing = false
    }

    fun update(bean: LyRealTimeWeatherBean?) {
        val ctx = context ?: return
        bean ?: return
        // The as? cast gives null when the service is missing, and the update then ends without
        // posting.
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so this runs on
            // every update.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, ctx.getString(R.string.ly_notify_channel), NotificationManager.IMPORTANCE_LOW))
        }
        // The temperature is rounded to the nearest degree. For example, a null city name with
        // 23.6 gives " 24°", with a leading space.
        val title = "${bean.cityName ?: ""} ${bean.temperature.roundToInt()}°"
        // Null parts are dropped before joining, so a missing AQI text leaves only the skycon
        // text.
        val text = listOfNotNull(SkyconTextMapper.getSkyconText(bean.skycon), bean.aqiDesc).joinToString(" ")
        // a tap opens the app on its home tab (LyMainActivity reads from=click_notification_enter)
        val open = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
            ?.putExtra(NotificationExtras.fromKey, NotificationExtras.clickNotificationEnterKey)
        // setOngoing keeps the user from swiping it away. setOnlyAlertOnce stops repeated updates
        // from alerting again. FLAG_UPDATE_CURRENT refreshes the extras of the PendingIntent that
        // shares the same request code.
        val notification = NotificationCompat.Builder(ctx, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .setContentIntent(open?.let { PendingIntent.getActivity(ctx, NOTIFY_ID, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) })
            .setOnlyAlertOnce(true)
            .build()
        manager.notify(NOTIFY_ID, notification)
    }

    /**
     * Removes the posted notification but leaves the showing flag and the stored context as they
     * are.
     */
    fun cancel() {
        val ctx = context ?: return
        (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(NOTIFY_ID)
    }

    companion object {
        private const val CHANNEL = "weather_status"
        const val NOTIFY_ID = 0x5e

        private val INSTANCE = StatusNotifier()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
