package unnamed

import android.content.Context

/** Small checks of the feedback form: an empty list, the network, a debug line. */
object TsCommonUtils {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun logDebug(message: String?) = Logger.debug("TsCommonUtils", message)
}
