package unnamed

import com.dallelor.main.app.LyMainApp

/** Told when a followed city is removed: the desktop widgets, which show the home city, load it anew. */
object AttentionCityManager {
    fun onCityRemoved() {
        WidgetDataLoader.load(LyMainApp.getContext(), null)
    }
}
