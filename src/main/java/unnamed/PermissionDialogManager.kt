package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrilor.share.service.OsShareServerDelegate

/**
 * Asks for the storage permission before a voice broadcast, a chart's sound or a share (through
 * PermissionDialogs' storage dialog) and then runs the caller's callback.
 */
class PermissionDialogManager {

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
    fun report(permissionType: String?) = RegularPermissionDialog.instance.markNeverAskAgain(permissionType)

    companion object {
        /** Whether a permission dialog of this manager is up. */
        @JvmStatic
        var isDialogShowing = false

        private val instance = PermissionDialogManager()

        @JvmStatic
        fun getInstance(): PermissionDialogManager = instance
    }
}
