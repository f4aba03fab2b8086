package unnamed

/** App-wide state flags: a login started from a page and not yet answered. */
object AppState {
    @JvmField
    var loginInProgress = false
}
