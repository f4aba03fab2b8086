package unnamed

/** Whether the skinned theme may be used; off unless the app turns it on. */
object ThemeSwitch {
    @JvmField
    var enabled = false
}
