package unnamed

/** Set while a widget pin request is out, so the settings page times the "set_plugin" page. */
object PluginFlags {
    @JvmField
    var pendingPluginSet = false
}
