package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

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

    companion object {
        /** Whether a permission dialog of this manager is up. */
        @JvmStatic
        var isDialogShowing = false

        private val instance = PermissionDialogManager2()

        @JvmStatic
        fun getInstance(): PermissionDialogManager2 = instance
    }
}
