package unnamed

import android.view.View

/**
 * Callbacks for view visibility, keyboard changes, confirm or cancel, and granted permissions.
 */
interface ViewPermissionListener {
    fun onViewShown(view: View?)
    fun onViewHidden(view: View?)
    fun onKeyboardVisibilityChanged(visible: Boolean)
    fun onConfirm()
    fun onCancel()
    fun onPermissionsGranted(grantedList: MutableList<String>?)
}
