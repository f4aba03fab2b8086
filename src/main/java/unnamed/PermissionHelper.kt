package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Asks an activity's or a fragment's user for runtime permissions: those already granted are
 * answered at once, the rest through a headless fragment that receives the system's answer.
 */
class PermissionHelper private constructor(private val activity: FragmentActivity?, private val fragment: Fragment?) {
    constructor() : this(null, null)
    constructor(fragment: Fragment) : this(null, fragment)
    constructor(activity: FragmentActivity) : this(activity, null)

    private var callback: PermissionCallback? = null

    /** True when this helper does not serve [fragment], so the caller needs a new one for it. */
    fun isNotForFragment(fragment: Fragment): Boolean = this.fragment !== fragment

    /** True when this helper does not serve [activity], so the caller needs a new one for it. */
    fun isNotForActivity(activity: FragmentActivity): Boolean = this.activity !== activity

    fun setCallback(callback: PermissionCallback?) {
        this.callback = callback
    }

    private fun context(): Context? = activity ?: fragment?.context ?: PermissionManager.getInstance().current()

    fun hasPermission(permission: String): Boolean {
        val context = context() ?: return false
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPermission(fragment: Fragment, permission: String): Boolean {
        val context = fragment.context ?: return false
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermission(fragment: Fragment, permission: String): Boolean = hasPermission(fragment, permission)

    fun requestPermissions(vararg permissions: String) {
        val missing = permissions.filter { !hasPermission(it) }
        if (missing.isEmpty()) {
            callback?.onGranted(permissions.toList())
            return
        }
        val manager: FragmentManager = activity?.supportFragmentManager ?: fragment?.childFragmentManager
            ?: (PermissionManager.getInstance().current() as? FragmentActivity)?.supportFragmentManager ?: return
        val request = RequestFragment()
        request.permissions = missing.toTypedArray()
        request.onResult = { granted, denied ->
            if (denied.isEmpty()) callback?.onGranted(permissions.toList()) else callback?.onDenied(denied)
            if (granted.isNotEmpty() && denied.isNotEmpty()) callback?.onGranted(granted)
        }
        manager.beginTransaction().add(request, "permission_request").commitNowAllowingStateLoss()
    }

    companion object {
        private val shared = PermissionHelper()

        /** A helper with no host of its own, for checks that name their fragment. */
        @JvmStatic
        fun getInstance(): PermissionHelper = shared
    }

    /**
     * Headless: asks once when added, hands the answer on and removes itself. Retained, so a
     * recreation of its activity while the system asks keeps its permissions and answer handler.
     */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: ((List<String>, List<String>) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            retainInstance = true
            @Suppress("DEPRECATION")
            requestPermissions(permissions, 1)
        }

        @Deprecated("the framework's answer of requestPermissions")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            onResult?.invoke(granted, permissions.filter { it !in granted })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
