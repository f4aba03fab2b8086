package unnamed

import android.os.Build

/**
 * Device id and description sent with the upgrade info.
 */
object DeviceInfoProvider {
    @JvmStatic
    fun getDeviceId(): String = MmkvStore.getDefault().getString(PreferenceStore.getDeviceIdKey(), "") ?: ""

    @JvmStatic
    fun getDeviceInfo(): String = Build.MANUFACTURER + " " + Build.MODEL
}
