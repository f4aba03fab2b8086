package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.cyberia.sky.R

/**
 * The app icon's shortcut to the 15-day forecast: it goes the way the desktop widget's forecast
 * does, through the dispatcher to the main screen.
 */
object ShortcutHelper {
    private const val ID_DAY15 = "shortcut_day15"

    @JvmStatic
    fun init(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setClassName(context, "com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity")
            .putExtra("key_source", "goToMainActivity")
            .putExtra("key_index", 0)
        val info = ShortcutInfoCompat.Builder(context, ID_DAY15)
            .setShortLabel(context.getString(R.string.ly_shortcut_day15))
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(intent)
            .build()
        try {
            ShortcutManagerCompat.pushDynamicShortcut(context, info)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
