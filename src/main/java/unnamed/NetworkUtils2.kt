/*
 * Reports connectivity from the deprecated activeNetworkInfo. A null context, a missing service or
 * no active network gives false, and hasNetwork runs the same check.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils2 {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun hasNetwork(context: Context?): Boolean = isNetworkAvailable(context)
}
