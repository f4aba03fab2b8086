package unnamed

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/** Asks the system for the storage, phone-state or location permission. */
class PermissionRequester private constructor() {

    fun requestStorage(activity: Activity) = request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun requestPhoneState(activity: Activity) = request(activity, Manifest.permission.READ_PHONE_STATE)

    fun requestLocation(activity: Activity) =
        request(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    private fun request(activity: Activity, vararg permissions: String) {
        ActivityCompat.requestPermissions(activity, arrayOf(*permissions), REQUEST_CODE)
    }

    companion object {
        private const val REQUEST_CODE = 0x71
        private val INSTANCE = PermissionRequester()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
