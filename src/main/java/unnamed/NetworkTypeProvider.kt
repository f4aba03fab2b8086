/*
 * Maps the active network's transports to a type number through ConnectivityManager.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Network type as the upgrade module counts it: 0 none, 1 WiFi, 2 mobile, 3 other.
 */
object NetworkTypeProvider {
    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        // No active network, or no capabilities for it, counts as 0.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
        return when {
            // WiFi is checked first, so a network with both WiFi and cellular transport gives 1.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }
}
