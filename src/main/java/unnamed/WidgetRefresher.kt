package unnamed

/** Refreshes the desktop widgets when the app comes back to the main screen. */
object WidgetRefresher {
    @JvmStatic
    fun refresh() {
        WidgetDataLoader.reload()
    }
}
