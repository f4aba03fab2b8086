package unnamed

import android.view.View

/**
 * Callbacks of the OsBaseDialog dialogs: the two buttons, the user-agreement and privacy links, the
 * return from the overlay settings page, and the permissions granted on return from settings.
 */
interface ViewPermissionListener {
    fun onNegativeClick(view: View?)
    fun onPositiveClick(view: View?)
    fun onOverlaySettingBack(allowed: Boolean)
    fun onPrivacyClick()
    fun onUserAgreementClick()
    fun onPermissionsGranted(grantedList: MutableList<String>?)
}
