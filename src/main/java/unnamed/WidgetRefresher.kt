package unnamed

import android.content.Context
import com.dallelor.main.app.LyMainApp

/** Redraws the desktop widgets from the widget data; [source] names the widget that asked. */
object WidgetRefresher {
    @JvmStatic
    fun refresh(context: Context, source: String) {
        Logger.debug("AppWidget", "refresh from $source")
        AppWidgetManagerHelper.getInstance().refreshAllWidgets(context)
    }

    @JvmStatic
    fun refresh() {
        AppWidgetManagerHelper.getInstance().refreshAllWidgets(LyMainApp.getContext())
    }
}
