package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/**
 * Brings the app's desktop widgets up to date: each widget provider of this app that has widgets
 * on the desktop gets the update broadcast for them.
 */
object WidgetDataLoader {
    private var appContext: Context? = null

    /** cityCode: the city whose weather changed; null when the widgets show the current city. */
    @JvmStatic
    fun load(context: Context, cityCode: String?) {
        val app = context.applicationContext
        appContext = app
        val manager = AppWidgetManager.getInstance(app) ?: return
        for (info in manager.installedProviders) {
            if (info.provider.packageName != app.packageName) continue
            val ids = manager.getAppWidgetIds(info.provider)
            if (ids == null || ids.isEmpty()) continue
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            if (cityCode != null) intent.putExtra("cityCode", cityCode)
            app.sendBroadcast(intent)
        }
    }

    /** The same again, once a context has been seen. */
    @JvmStatic
    fun reload() {
        appContext?.let { load(it, null) }
    }
}
