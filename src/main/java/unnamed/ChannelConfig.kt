package unnamed

/**
 * The app's distribution channel, for the parts that read it after the start.
 */
object ChannelConfig {
    @JvmStatic
    var channel: String = ""
}
