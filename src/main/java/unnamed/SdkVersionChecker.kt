package unnamed

import android.os.Build

/** Whether this Android lets the app ask the launcher to pin a widget (Android 8.0 and up). */
object SdkVersionChecker {
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmStatic
    fun isPinSupported(): Boolean = isSupported()
}
