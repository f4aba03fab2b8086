package unnamed

/** Time (millis) the app last had a server time to compare the device clock with; 0 if never. */
object TimeValidator {
    @JvmField
    var lastSyncTime: Long = 0
}
