/*
 * Each call builds its target and then either routes the url through the service locator or starts
 * a settings intent. If a settings intent fails to start, the general settings screen opens
 * instead.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

/** Opens the app's web page screen for a url, or the system settings of the app or of location. */
object PageNavigator {

    @JvmStatic
    fun openWebPage(context: Context?, url: String?) {
        // A null or empty url opens nothing, so the web page is never started with a blank
        // address.
        if (url.isNullOrEmpty()) return
        val bundle = Bundle().apply { putString("url", url) }
        ServiceLocator.getInstance().build("/webPage/webpagenew/webpageactivity").with(bundle).navigation(context)
    }

    @JvmStatic
    fun openAppSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }

    @JvmStatic
    fun openLocationSettings(context: Context) {
        start(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun start(context: Context, intent: Intent) {
        // If the specific settings screen cannot be started, the general settings screen opens
        // instead; an exception from that second start is not caught.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
