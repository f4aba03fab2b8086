/*
 * Draws every placed home-screen widget from one saved data bean plus per-size settings, and wires
 * its clicks. Most public entry points end in update(type), which finds the placed widget ids for
 * that size's receiver, builds a complete RemoteViews with build, and replaces the widget's views.
 * updateWidgets stores the bean as JSON under DATA_KEY before redrawing, and build reads it back
 * through getWidgetData. The refresh button sends a broadcast to the size's receiver; the other
 * clickable areas open the dispatcher activity with a source and a day index. One shared instance
 * is reached through getInstance.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.cyberia.sky.R
import com.dallelor.main.modules.bean.LyAppWidgetShowBean
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X1Receiver
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X2Receiver
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X3Receiver
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget5X1Receiver

/**
 * Draws the desktop widgets from the widget data (LyAppWidgetShowBean, kept as JSON under
 * "widget4x2_datainfo_key") and the settings of each size (transparency, style), and wires their
 * clicks: refresh to the widget's receiver, the rest through LyDispatcherActivity.
 */
class AppWidgetManagerHelper private constructor() {

    fun isWidgetAdded(context: Context, cls: Class<*>): Boolean =
        widgetIds(context, cls).isNotEmpty()

    /** Shows the refreshing state on the widgets of [cls] and loads the home city's weather anew. */
    fun sendRefresh(context: Context, type: Int, cls: Class<*>) {
        // A partial update changes only the status label, so the rest of the drawn widget stays as
        // it was.
        val ids = widgetIds(context, cls)
        if (ids.isNotEmpty()) {
            val views = RemoteViews(context.packageName, layoutOf(type))
            views.setTextViewText(R.id.tv_widget_update, context.getString(R.string.widget_refreshing))
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(ids, views)
        }
        // The reload runs even when no widget of cls is placed.
        WidgetDataLoader.load(context, null)
    }

    /** Saves [bean] as the widget data when given, then redraws every widget. */
    fun updateWidgets(context: Context, bean: LyAppWidgetShowBean?) {
        // With a null bean, the stored data is kept and the widgets are simply redrawn from it.
        if (bean != null) {
            MmkvStore.getDefault().putString(DATA_KEY, JsonUtils.toJson(bean))
        }
        refreshAllWidgets(context)
    }

    fun refreshAllWidgets(context: Context) {
        // A size with no placed widgets is skipped inside update.
        for (type in intArrayOf(WidgetType.TYPE_4X1, WidgetType.TYPE_4X2, WidgetType.TYPE_4X3, WidgetType.TYPE_5X1)) {
            update(context, type)
        }
    }

    fun updateWidget(context: Context) {
        update(context, WidgetType.TYPE_4X1)
        update(context, WidgetType.TYPE_4X2)
    }

    fun updateWidget4X3(context: Context) = update(context, WidgetType.TYPE_4X3)

    /** The opacity is read back from the size's saved transparency; [alpha] is that same value. */
    fun updateAlpha(context: Context, alpha: Int, cls: Class<*>) = update(context, typeOf(cls))

    fun updateWidgetAlpha(context: Context, alpha: Int, cls: Class<*>) = update(context, typeOf(cls))

    fun setWidgetAlpha(context: Context, alpha: Int) = update(context, WidgetType.TYPE_4X1)

    fun handleDefaultAction(context: Context) = update(context, WidgetType.TYPE_4X1)

    fun handleDefaultAction4X2(context: Context) = update(context, WidgetType.TYPE_4X2)

    fun handleDefaultAction4X3(context: Context) = update(context, WidgetType.TYPE_4X3)

    fun handleDefaultAction5X1(context: Context) = update(context, WidgetType.TYPE_5X1)

    /**
     * Only the two sizes with a voice button are redrawn. Their label follows the saved
     * AppWidgetPlayState, so that flag has to be written before this call.
     */
    fun startPlayback(context: Context, cls: Class<*>) {
        update(context, WidgetType.TYPE_4X2)
        update(context, WidgetType.TYPE_4X3)
    }

    fun stopPlayback(context: Context) {
        update(context, WidgetType.TYPE_4X2)
        update(context, WidgetType.TYPE_4X3)
    }

    /**
     * Any exception while reading or parsing gives null, and build then draws placeholder texts.
     */
    fun getWidgetData(): LyAppWidgetShowBean? = try {
        JsonUtils.fromJson(MmkvStore.getDefault().getString(DATA_KEY, ""), LyAppWidgetShowBean::class.java)
    } catch (e: Exception) {
        null
    }

    /**
     * Returning early means no views are built when nothing of this size is placed.
     */
    private fun update(context: Context, type: Int) {
        val ids = widgetIds(context, receiverOf(type))
        if (ids.isEmpty()) return
        AppWidgetManager.getInstance(context).updateAppWidget(ids, build(context, type))
    }

    private fun build(context: Context, type: Int): RemoteViews {
        val views = RemoteViews(context.packageName, layoutOf(type))
        val bean = getWidgetData()
        val transparency = SharedPrefsHelper.getInt(alphaKeyOf(type), 40)
        // Transparency is a percentage turned into an 0–255 alpha with integer math. For the
        // default 40: (100 − 40) × 255 / 100 = 153. A value of 0 gives 255 (opaque) and 100 gives
        // 0.
        val opacity = (100 - transparency) * 255 / 100
        val rainy = bean?.weather?.contains("雨") == true
        // A coloured base, picked by whether the weather text contains 雨, is used only for the 5X1
        // size while widget5x2_future_key is on (its default). All other cases use black.
        val base = if (type == WidgetType.TYPE_5X1 && SharedPrefsHelper.getBoolean("widget5x2_future_key", true)) {
            if (rainy) 0x4A5A6A else 0x2F7BEA
        } else 0x000000
        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb(opacity, Color.red(base), Color.green(base), Color.blue(base)))
        views.setTextViewText(R.id.tv_widget_city, bean?.cityName ?: context.getString(R.string.widget_no_data))
        // A missing temperature shows "--" instead of a degree value.
        views.setTextViewText(R.id.tv_widget_temp, bean?.temperature?.let { "$it°" } ?: "--")
        views.setTextViewText(R.id.tv_widget_weather, bean?.weather ?: "")
        val today = bean?.days?.firstOrNull()
        views.setTextViewText(R.id.tv_widget_range, if (today != null) "${today.low}~${today.high}°" else "")
        // updateTime is taken as epoch milliseconds and shown as hours and minutes.
        views.setTextViewText(R.id.tv_widget_update, if (bean != null) context.getString(R.string.widget_updated_at, SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(bean.updateTime))) else "")
        views.setOnClickPendingIntent(R.id.iv_widget_refresh, receiverIntent(context, type, "android.appwidget.action.CLICKREFRESH"))
        // Dispatcher intents differ only in their extras, and PendingIntent matching ignores
        // extras. Each clickable area therefore gets its own request code: type×10 for the root,
        // +1 to +5 for the day rows, +8 for voice and +9 for rain. This keeps FLAG_UPDATE_CURRENT
        // from overwriting the extras of another area.
        views.setOnClickPendingIntent(R.id.widget_root, dispatcherIntent(context, type * 10, "goToMainActivity", 0))
        if (type == WidgetType.TYPE_4X2 || type == WidgetType.TYPE_4X3) {
            val playing = SharedPrefsHelper.getBoolean("AppWidgetPlayState", false)
            views.setTextViewText(R.id.tv_widget_voice, context.getString(if (playing) R.string.widget_voice_stop else R.string.widget_voice_play))
            views.setOnClickPendingIntent(R.id.tv_widget_voice, dispatcherIntent(context, type * 10 + 8, "playYuYin", 0))
            // All five rows are visited so that rows past dayCount, or without data, are hidden.
            // Text and clicks are still set on every row that has data.
            val dayCount = if (type == WidgetType.TYPE_4X3) 5 else 3
            // The 4X3 size always shows its day list; for 4X2 it follows widget4x2_future_key,
            // which defaults to on.
            val showDays = type == WidgetType.TYPE_4X3 || SharedPrefsHelper.getBoolean("widget4x2_future_key", true)
            views.setViewVisibility(R.id.ll_widget_days, if (showDays) View.VISIBLE else View.GONE)
            for (i in 0 until 5) {
                val day = bean?.days?.getOrNull(i)
                views.setViewVisibility(DAY_ROWS[i], if (i < dayCount && day != null) View.VISIBLE else View.GONE)
                // A missing day leaves its row hidden with no text or click.
                if (day == null) continue
                views.setTextViewText(DAY_TEXTS[i], "${day.date?.takeLast(5)} ${day.weather} ${day.low}~${day.high}°")
                // The row index goes out as key_index so the dispatcher knows which day was
                // tapped.
                views.setOnClickPendingIntent(DAY_ROWS[i], dispatcherIntent(context, type * 10 + i + 1, "goToMainActivity", i))
            }
        }
        if (type == WidgetType.TYPE_4X2 || type == WidgetType.TYPE_4X3) {
            // The rain entry is shown only on 4X3, the only size that also gets a click for it.
            views.setViewVisibility(R.id.tv_widget_rain, if (type == WidgetType.TYPE_4X3) View.VISIBLE else View.GONE)
        }
        if (type == WidgetType.TYPE_4X3) {
            views.setOnClickPendingIntent(R.id.tv_widget_rain, dispatcherIntent(context, type * 10 + 9, "goToRainActivity", 0))
        }
        return views
    }

    private fun receiverIntent(context: Context, type: Int, action: String): PendingIntent {
        val intent = Intent(context, receiverOf(type)).setAction(action)
        // The request code is the widget type, and the explicit receiver class already keeps each
        // size's broadcast distinct. Android 12 and later require a mutability flag.
        return PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun dispatcherIntent(context: Context, requestCode: Int, source: String, index: Int): PendingIntent {
        // NEW_TASK is needed because the activity is started from the widget host, outside any
        // activity task.
        val intent = Intent().setClassName(context, DISPATCHER)
            .putExtra("key_source", source)
            .putExtra("key_index", index)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Returns an empty array when the manager is unavailable or no widget of that receiver is
     * placed.
     */
    private fun widgetIds(context: Context, cls: Class<*>): IntArray =
        AppWidgetManager.getInstance(context)?.getAppWidgetIds(ComponentName(context, cls)) ?: IntArray(0)

    /**
     * Inverse of receiverOf. Any unknown class falls back to the 4X1 size.
     */
    private fun typeOf(cls: Class<*>): Int = when (cls) {
        LyAppWidget4X2Receiver::class.java -> WidgetType.TYPE_4X2
        LyAppWidget4X3Receiver::class.java -> WidgetType.TYPE_4X3
        LyAppWidget5X1Receiver::class.java -> WidgetType.TYPE_5X1
        else -> WidgetType.TYPE_4X1
    }

    private fun receiverOf(type: Int): Class<*> = when (type) {
        WidgetType.TYPE_4X2 -> LyAppWidget4X2Receiver::class.java
        WidgetType.TYPE_4X3 -> LyAppWidget4X3Receiver::class.java
        WidgetType.TYPE_5X1 -> LyAppWidget5X1Receiver::class.java
        else -> LyAppWidget4X1Receiver::class.java
    }

    /**
     * The two day-list sizes share one layout; all other sizes share the other.
     */
    private fun layoutOf(type: Int): Int = when (type) {
        WidgetType.TYPE_4X2, WidgetType.TYPE_4X3 -> R.layout.ly_widget_days
        else -> R.layout.ly_widget_line
    }

    /**
     * Each size keeps its own transparency setting, and any other type uses the 4X1 key.
     */
    private fun alphaKeyOf(type: Int): String = when (type) {
        WidgetType.TYPE_4X2 -> "widget_bg_alpha"
        WidgetType.TYPE_4X3 -> "widget_bg_alpha_x3"
        WidgetType.TYPE_5X1 -> "widget_bg_alpha_5x2"
        else -> "widget_bg_alpha_x1"
    }

    companion object {
        const val DATA_KEY = "widget4x2_datainfo_key"
        /** The widgets' click dispatcher; its extras are key_source and key_index. */
        private const val DISPATCHER = "com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity"
        private val DAY_ROWS = intArrayOf(R.id.tv_widget_day1, R.id.tv_widget_day2, R.id.tv_widget_day3, R.id.tv_widget_day4, R.id.tv_widget_day5)
        /**
         * Each day row's text is set on the same view that receives its click.
         */
        private val DAY_TEXTS = DAY_ROWS
        private val instance = AppWidgetManagerHelper()

        @JvmStatic
        fun getInstance(): AppWidgetManagerHelper = instance
    }
}
