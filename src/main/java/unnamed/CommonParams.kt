/*
 * Builds a fresh map of request parameters on each call: the package and its version when
 * ServiceLocator has a context, then the device model, the Android release and a fixed platform
 * name.
 */
package unnamed

import android.os.Build
import java.util.HashMap

/** The app's common request parameters handed to the ad SDK: package, version, channel and device. */
object CommonParams {
    @JvmStatic
    fun getParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        val context = ServiceLocator.getInstance().context
        if (context != null) {
            params["packageName"] = context.packageName
            // If the package info cannot be read, the version keys are left out and the rest is
            // still returned.
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                params["versionName"] = info.versionName ?: ""
                params["versionCode"] = info.longVersionCode
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        params["model"] = Build.MODEL
        params["osVersion"] = Build.VERSION.RELEASE
        params["platform"] = "android"
        return params
    }
}
