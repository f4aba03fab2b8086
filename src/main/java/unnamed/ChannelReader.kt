package unnamed

import android.content.Context

/**
 * Channel written into the APK as an empty META-INF entry named "<key>_<channel>"; "" when the
 * APK has none.
 */
object ChannelReader {
    @JvmStatic
    fun readChannel(context: Context?): String {
        val entry = ChannelUtils.getChannelFromMetaInf(ChannelUtils.CHANNEL_KEY)
        val prefix = "META-INF/" + ChannelUtils.CHANNEL_KEY + "_"
        return if (entry != null && entry.startsWith(prefix)) entry.substring(prefix.length) else ""
    }
}
