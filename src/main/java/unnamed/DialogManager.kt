package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The weather module's location dialogs: the permission question ("refuse" = the explanation
 * dialog, "nerver" = the way to the settings), whether location may be used, and the storage
 * question before a voice broadcast.
 */
class DialogManager private constructor() {

    fun showDialog(context: Context, fragment: Fragment?, from: String, listener: DialogListener, elementContent: String?): Dialog? =
        WeatherDialogs.requestLocationPermission(context, fragment, from, listener)

    /** Whether the location permission is granted (to the fragment's or the given context). */
    fun handleTouch(context: Context, fragment: Fragment?): Boolean =
        LocationUtils.hasLocationPermission(fragment?.context ?: context)

    /** Whether location can be used at all: permission granted and location services on. */
    fun interceptBackPressed(context: Context, fragment: Fragment?): Boolean =
        handleTouch(context, fragment) && LocationUtils.isGpsEnabled(context)

    fun showPermissionDialog(activity: Activity?, callback: PermissionDialogManager.PlayVoiceBaseCallback?) =
        PermissionDialogManager.getInstance().show(activity, callback)

    companion object {
        private val instance = DialogManager()

        @JvmStatic
        fun getInstance(): DialogManager = instance
    }
}
