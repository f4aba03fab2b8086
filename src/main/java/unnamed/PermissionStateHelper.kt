package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds a permission. */
class PermissionStateHelper private constructor() {

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private val INSTANCE = PermissionStateHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
