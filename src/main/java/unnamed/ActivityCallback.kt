package unnamed

/** The end of an ad shown over an activity: finished (clicked or closed), or failed. */
interface ActivityCallback {
    fun finish()
    fun error()
}
