package unnamed

/** Called when the user asks a page that failed to load to load again. */
interface ReloadCallback {
    fun onReload()
}
