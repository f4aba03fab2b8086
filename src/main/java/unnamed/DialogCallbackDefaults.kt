package unnamed

/** The default steps of DialogCallback (a permission dialog's list refresh, result, start, stop): none. */
object DialogCallbackDefaults {
    @JvmStatic
    fun onPermissionsRefreshed(callback: DialogCallback, permissionList: List<*>?) {
    }

    @JvmStatic
    fun onResultChanged(callback: DialogCallback, hasChanged: Boolean) {
    }

    @JvmStatic
    fun onStart(callback: DialogCallback) {
    }

    @JvmStatic
    fun onStop(callback: DialogCallback) {
    }
}
