package unnamed

import android.os.Build

/**
 * The device's make, model and system version, as sent with feedback and requests.
 */
object DeviceInfo {
    @JvmStatic fun getBrand(): String = Build.BRAND
    @JvmStatic fun getManufacture(): String = Build.MANUFACTURER
    @JvmStatic fun getModel(): String = Build.MODEL
    @JvmStatic fun getDeviceModel(): String = Build.MODEL
    @JvmStatic fun getMachineType(): String = Build.MODEL
    @JvmStatic fun getSystemVersion(): String = Build.VERSION.RELEASE
    @JvmStatic fun getOsVersion(): String = Build.VERSION.RELEASE
}
