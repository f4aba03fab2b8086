/*
 * Groups static network checks. The three availability methods all delegate to the same
 * TsNetworkUtils call, and the Wi-Fi IPv4 address is read and formatted as dotted text.
 */
package unnamed

import android.content.Context
import com.zalrilor.libary.utils.TsNetworkUtils
import android.net.wifi.WifiManager

class NetworkUtils {

    companion object {

        /** An upgrade download is running, so a network change starts none. */
        @JvmStatic
        fun isNetworkBusy(): Boolean = OsConstants.isDownloading

        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean = TsNetworkUtils.isNetworkAvailable(context)

        @JvmStatic
        fun isNetworkConnected(context: Context?): Boolean = TsNetworkUtils.isNetworkAvailable(context)

        @JvmStatic
        fun isConnected(context: Context?): Boolean = TsNetworkUtils.isNetworkAvailable(context)

        @JvmStatic
        fun getIpAddress(context: Context): String {
            var ip = ""
            // Any exception while reading the Wi-Fi info leaves the empty string as the result.
            try {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                ip = formatIp(wifiInfo.ipAddress)
            } catch (e: Exception) {
                // ignore
            }
            return ip
        }

        @JvmStatic
        fun formatIp(ipInt: Int): String {
            return "${ipInt and 0xFF}.${(ipInt shr 8) and 0xFF}.${(ipInt shr 16) and 0xFF}.${(ipInt shr 24) and 0xFF}"
        }
    }
}
