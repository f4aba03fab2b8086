package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrilor.share.service.OsShareServerDelegate

/**
 * Asks for the storage permission before a voice broadcast, a chart's sound or a share (through
 * PermissionDialogs' storage dialog) and then runs the caller's callback.
 */
class PermissionDialogManager2 {

    /** What runs once the permission question is settled; every step is optional. */
    open class PlayVoiceBaseCallback {
        open fun onComplete() {}
        open fun onPermissionAllowed() {}
        open fun onDialogReset() {}
        open fun onPlayEnd() {}
    }

    fun show(activity: FragmentActivity?, fragment: Fragment?, callback: PlayVoiceBaseCallback?) {
        if (activity == null) return
        isDialogShowing = true
        PermissionDialogs.getInstance().requestStoragePermission(activity, object : PlayVoiceBaseCallback() {
            override fun onComplete() {
                isDialogShowing = false
                callback?.onPermissionAllowed()
                callback?.onComplete()
            }
        })
    }

    fun show(activity: Activity?, callback: PlayVoiceBaseCallback?) =
        show(activity as? FragmentActivity, null, callback)

    /** Home's share button: the storage question, then the share page. */
    fun showShareDialog(activity: Activity?, callback: PlayVoiceBaseCallback?) {
        show(activity, object : PlayVoiceBaseCallback() {
            override fun onComplete() {
                ServiceLocator.getInstance().getService(OsShareServerDelegate::class.java)
                    ?.shareToShareActivity(activity!!, null)
                callback?.onPlayEnd()
            }
        })
    }

    /** A permission type refused with "never ask again" (kept, so the settings path is offered). */
    fun recordPermanentDenial(permissionType: String?) {
        MmkvStore.getDefault().putBoolean(NEVER_ASK_PREFIX + permissionType, true)
    }

    fun report(permissionType: String?) = recordPermanentDenial(permissionType)

    /**
     * The explanation dialog (title, picture) while the system asks for the location; the
     * callback hears granted / denied / never ask again.
     */
    fun showFragmentPermissionDialog(
        activity: FragmentActivity, fragment: Fragment?, isLocation: Boolean, permissionType: String,
        title: String?, iconRes: Int, callback: DialogCallback?
    ): Dialog? {
        val bean = DialogBean()
        bean.title = title
        bean.iconResId = iconRes
        bean.permissionType = permissionType
        bean.statisticTag = permissionType
        bean.permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        return PermissionDialogs.getInstance().requestWithDialogSimple(activity, fragment, bean, object : DialogListener {
            override fun onGranted() {
                callback?.onGranted(bean.permissions.toList())
            }

            override fun onDenied(permissions: List<String>) {
                callback?.onDenied(permissions)
            }

            override fun onNeverAskAgain(permissions: List<String>) {
                callback?.onNeverAskAgain(permissions)
            }
        })
    }

    fun showPermissionDialog(
        activity: FragmentActivity, permissionType: String, title: String?, iconRes: Int, callback: DialogCallback?
    ): Dialog? = showFragmentPermissionDialog(activity, null, true, permissionType, title, iconRes, callback)

    /** Refused for good: the dialog that leads to the app settings (positive) or not now (negative). */
    fun showNeverAskDialog(activity: FragmentActivity, permissionType: String, isLocation: Boolean, callback: DialogCallback?): Dialog? {
        val title = activity.getString(com.cyberia.sky.R.string.dialog_permission_location_title)
        return WeatherDialogs.showPermissionNeverDialog(activity, title, "", object : DialogListener {
            override fun onOpenSettings(pageId: String?) {
                DayDetailNavigator.openPermissionSettings(activity)
                callback?.onPositiveClick(null)
            }

            override fun clickCancel() {
                callback?.onNegativeClick(null)
            }
        })
    }

    companion object {
        /** Whether a permission dialog of this manager is up. */
        @JvmStatic
        var isDialogShowing = false

        private const val NEVER_ASK_PREFIX = "permission_never_ask_"
        private val instance = PermissionDialogManager2()

        @JvmStatic
        fun getInstance(): PermissionDialogManager2 = instance
    }
}
