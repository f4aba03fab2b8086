/*
 * Builds, wires and shows the library's dialogs, pairing each with a private listener that turns
 * button clicks into dismissals, permission requests or settings launches and then passes events
 * on to the caller's DialogCallback. Every show method only delegates to a create method. The
 * create methods that build a dialog construct it, attach a new listener holding that dialog, the
 * bean, the host and the callback, pass false to setCancel and setTouchOutside, call show and
 * return the dialog. Permission requests go through PermissionChecker with an adapter,
 * FragmentPermissionCallback or ActivityPermissionCallback, that logs each outcome and forwards it
 * to the same DialogCallback. No state is shared between calls: each dialog gets its own listener
 * instance, and the companion holds only TAG.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalriria.component.regular.OsBaseDialog
import com.jalriria.component.regular.bean.OsDialogBean
import com.jalriria.component.regular.dialog.OsProtocalDialog
import com.jalriria.component.regular.dialog.OsProtocalDialogFx
import com.jalriria.component.regular.dialog.OsProtocalDialogLy
import com.jalriria.component.regular.dialog.OsProtocalDialogQj
import com.jalriria.component.regular.dialog.OsProtocalImgBigDialog
import com.jalriria.component.regular.dialog.OsProtocalImgSmallDialog
import com.jalriria.component.regular.dialog.OsProtocalTextDialog
import com.jalriria.component.regular.dialog.OsProtocalUpdateDialog

class DialogHelper {
    companion object {
        /**
         * Log tag used by the two permission adapters; the empty-permission branches in the
         * request helpers log under a separate tag instead.
         */
        const val TAG: String = "DialogHelper"

        /**
         * Always produces the big-image dialog, since no fragment-hosted variant of the other
         * dialog kinds exists here. It returns null when fragment or dialogBean is null, as
         * decided in createImgBigDialogFromFragment.
         */
        @JvmStatic
        fun showDialogForFragment(fragment: Fragment?, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createImgBigDialogFromFragment(fragment, dialogBean, dialogCallback)
        }

        /**
         * Also yields only the big-image dialog; which host is used follows the precedence in
         * createDialogFromFragmentOrActivity.
         */
        @JvmStatic
        fun showDialogForActivityOrFragment(activity: FragmentActivity?, fragment: Fragment?, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createDialogFromFragmentOrActivity(activity, fragment, dialogBean, dialogCallback)
        }

        /**
         * Delegates unchanged; the result is null only when dialogBean is null.
         */
        @JvmStatic
        fun showImgBigDialog(activity: FragmentActivity, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createImgBigDialog(activity, dialogBean, dialogCallback)
        }

        /**
         * Delegates unchanged; the small-image listener requests permissions after notifying the
         * caller, with no settings branch.
         */
        @JvmStatic
        fun showImgSmallDialog(activity: FragmentActivity, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createImgSmallDialog(activity, dialogBean, dialogCallback)
        }

        /**
         * dialogBean is non-null in this signature, so the create path has no null check and
         * returns the shown dialog rather than null.
         */
        @JvmStatic
        fun showProtocalDialog(activity: FragmentActivity, dialogBean: OsDialogBean, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createProtocalDialog(activity, dialogBean, dialogCallback)
        }

        /**
         * The Fx, Ly and Qj entry points follow the protocol dialog's flow exactly; only the
         * dialog class and its listener type differ.
         */
        @JvmStatic
        fun showFxDialog(activity: FragmentActivity, dialogBean: OsDialogBean, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createFxDialog(activity, dialogBean, dialogCallback)
        }

        @JvmStatic
        fun showLyDialog(activity: FragmentActivity, dialogBean: OsDialogBean, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createLyDialog(activity, dialogBean, dialogCallback)
        }

        @JvmStatic
        fun showQjDialog(activity: FragmentActivity, dialogBean: OsDialogBean, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createQjDialog(activity, dialogBean, dialogCallback)
        }

        /**
         * Returns the concrete OsProtocalUpdateDialog type rather than OsBaseDialog, so callers
         * can reach its own members; a null dialogBean is passed through to the dialog as is.
         */
        @JvmStatic
        fun showUpdateDialog(activity: FragmentActivity?, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsProtocalUpdateDialog? {
            return createUpdateDialog(activity, dialogBean, dialogCallback)
        }

        /**
         * Returns null for a null dialogBean; otherwise shows the text dialog, whose positive
         * button may launch settings instead of requesting permissions, depending on the bean.
         */
        @JvmStatic
        fun showTextDialog(activity: FragmentActivity, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            return createTextDialog(activity, dialogBean, dialogCallback)
        }

        /**
         * Wraps dialogCallback in FragmentPermissionCallback and asks PermissionChecker to request
         * the given permissions with the fragment as host. An empty array, for example from
         * bean.permissions = arrayOf(), only logs an error and makes no request, so none of the
         * permission callbacks fire for it.
         */
        private fun requestFragmentPermissions(fragment: Fragment, dialogCallback: DialogCallback?, vararg permission: String) {
            if (permission == null || permission.isEmpty()) {
                Log.e("dkk", "权限为空")
            } else {
                PermissionChecker.getInstance().requestPermissions(fragment, FragmentPermissionCallback(dialogCallback), *permission)
            }
        }

        /**
         * Activity-hosted counterpart of requestFragmentPermissions, used by every
         * permission-requesting listener except BigImgFragmentDialogListener. An empty array
         * likewise only logs, and the caller hears no permission outcome.
         */
        private fun requestActivityPermissions(activity: FragmentActivity, dialogCallback: DialogCallback?, vararg permission: String) {
            if (permission == null || permission.isEmpty()) {
                Log.e("dkk", "权限为空")
            } else {
                PermissionChecker.getInstance().requestPermissions(activity, ActivityPermissionCallback(dialogCallback), *permission)
            }
        }

        /**
         * Needs both a fragment and a bean; if either is null it returns null and shows nothing.
         * The dialog is built on fragment.activity, which must be non-null because the !! throws
         * otherwise. The listener keeps the fragment itself, so later permission requests use the
         * fragment as host through requestFragmentPermissions.
         */
        @JvmStatic
        fun createImgBigDialogFromFragment(fragment: Fragment?, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            if (dialogBean == null || fragment == null) {
                return null
            }
            val activity = fragment.activity!!

            val dialog = OsProtocalImgBigDialog(activity, dialogBean)
            dialog.setDialogListener(BigImgFragmentDialogListener(dialogBean, fragment, dialog, dialogCallback))
            dialog.setCancel(false)
            dialog.setTouchOutside(false)
            // show() has been called on every dialog the create methods return; callers keep the
            // reference only to dismiss or inspect it later.
            dialog.show()
            return dialog
        }

        /**
         * The activity takes precedence. With (activity, fragment, bean) the fragment is ignored
         * and createImgBigDialog runs. With (null, fragment, bean) the fragment path runs. With
         * (null, null, bean) the fragment path returns null.
         */
        @JvmStatic
        fun createDialogFromFragmentOrActivity(fragmentActivity: FragmentActivity?, fragment: Fragment?, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            // A null bean returns null before either host is looked at.
            if (dialogBean == null) {
                return null
            }
            return if (fragmentActivity == null) createImgBigDialogFromFragment(fragment, dialogBean, dialogCallback) else createImgBigDialog(fragmentActivity, dialogBean, dialogCallback)
        }

        /**
         * Same construction as the fragment variant, but BigImgActivityDialogListener is attached,
         * so permission requests use the activity as host.
         */
        @JvmStatic
        fun createImgBigDialog(fragmentActivity: FragmentActivity, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            if (dialogBean == null) {
                return null
            }
            val dialog = OsProtocalImgBigDialog(fragmentActivity, dialogBean)
            dialog.setDialogListener(BigImgActivityDialogListener(dialogBean, fragmentActivity, dialog, dialogCallback))
            // Every create method makes these same two calls with false before show; keep them in
            // step when adding a dialog kind.
            dialog.setCancel(false)
            dialog.setTouchOutside(false)
            dialog.show()
            return dialog
        }

        /**
         * Null bean returns null. The small-image listener reads bean.permissions with !!, and
         * this early return keeps that from failing for dialogs built here.
         */
        @JvmStatic
        fun createImgSmallDialog(fragmentActivity: FragmentActivity, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            if (dialogBean == null) {
                return null
            }
            val dialog = OsProtocalImgSmallDialog(fragmentActivity, dialogBean)
            dialog.setDialogListener(SmallImgDialogListener(dialog, dialogCallback, dialogBean, fragmentActivity))
            dialog.setCancel(false)
            dialog.setTouchOutside(false)
            dialog.show()
            return dialog
        }

        /**
         * No null check is needed because the bean is non-null by type. The attached listener
         * forwards user-agreement and privacy taps, unlike the image and text listeners.
         */
        @JvmStatic
        fun createProtocalDialog(fragmentActivity: FragmentActivity, dialogBean: OsDialogBean, dialogCallback: DialogCallback?): OsBaseDialog? {
            val dialog = OsProtocalDialog(fragmentActivity, dialogBean)
            dialog.setDialogListener(ProtocalDialogListener(dialog, dialogCallback, dialogBean, fragmentActivity))
            dialog.setCancel(false)
            dialog.setTouchOutside(false)
            dialog.show()
            return dialog
        }

        /**
         * Same sequence as createProtocalDialog with OsProtocalDialogFx and FxDialogListener.
         */
        @JvmStatic
        fun createFxDialog(fragmentActivity: FragmentActivity, dialogBean: OsDialogBean, dialogCallback: DialogCallback?): OsBaseDialog? {
            val fx = OsProtocalDialogFx(fragmentActivity, dialogBean)
            fx.setDialogListener(FxDialogListener(fx, dialogCallback, dialogBean, fragmentActivity))
            fx.setCancel(false)
            fx.setTouchOutside(false)
            fx.show()
            return fx
        }

        /**
         * Same sequence as createProtocalDialog with OsProtocalDialogLy and LyDialogListener.
         */
        @JvmStatic
        fun createLyDialog(fragmentActivity: FragmentActivity, dialogBean: OsDialogBean, dialogCallback: DialogCallback?): OsBaseDialog? {
            val ly = OsProtocalDialogLy(fragmentActivity, dialogBean)
            ly.setDialogListener(LyDialogListener(ly, dialogCallback, dialogBean, fragmentActivity))
            ly.setCancel(false)
            ly.setTouchOutside(false)
            ly.show()
            return ly
        }

        /**
         * Same sequence as createProtocalDialog with OsProtocalDialogQj and QjDialogListener.
         */
        @JvmStatic
        fun createQjDialog(fragmentActivity: FragmentActivity, dialogBean: OsDialogBean, dialogCallback: DialogCallback?): OsBaseDialog? {
            val qj = OsProtocalDialogQj(fragmentActivity, dialogBean)
            qj.setDialogListener(QjDialogListener(qj, dialogCallback, dialogBean, fragmentActivity))
            qj.setCancel(false)
            qj.setTouchOutside(false)
            qj.show()
            return qj
        }

        /**
         * Although fragmentActivity is declared nullable, it must be non-null here because the !!
         * below throws otherwise. dialogBean may be null and goes straight to the dialog
         * constructor.
         */
        @JvmStatic
        fun createUpdateDialog(fragmentActivity: FragmentActivity?, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsProtocalUpdateDialog? {
            val dialog = OsProtocalUpdateDialog(fragmentActivity!!, dialogBean)
            // UpdateDialogListener receives no bean or activity, so clicks on this dialog never
            // request permissions or launch settings.
            dialog.setDialogListener(UpdateDialogListener(dialog, dialogCallback))
            dialog.setCancel(false)
            dialog.setTouchOutside(false)
            dialog.show()
            return dialog
        }

        /**
         * A null bean returns null before construction, which also keeps the bean!! in
         * TextDialogListener from failing for dialogs built here.
         */
        @JvmStatic
        fun createTextDialog(fragmentActivity: FragmentActivity, dialogBean: OsDialogBean?, dialogCallback: DialogCallback?): OsBaseDialog? {
            if (dialogBean == null) {
                return null
            }
            val dialog = OsProtocalTextDialog(fragmentActivity, dialogBean)
            dialog.setDialogListener(TextDialogListener(dialogBean, fragmentActivity, dialog, dialogCallback))
            dialog.setCancel(false)
            dialog.setTouchOutside(false)
            dialog.show()
            return dialog
        }

        /**
         * Adapts PermissionChecker's callback to DialogCallback for fragment-hosted requests. Each
         * outcome is logged under TAG and forwarded only when a callback was given, so with a null
         * dialogCallback the request still runs and the results are only logged.
         */
        private class FragmentPermissionCallback(val dialogCallback: DialogCallback?) : PermissionCallback {
            override fun onPermissionFailure(permissions: MutableList<String>) {
                Log.w(TAG, "onPermissionFailure = $permissions")
                if (dialogCallback != null) {
                    dialogCallback.onPermissionFailure(permissions)
                }
            }

            override fun onPermissionSuccess() {
                Log.w(TAG, "onPermissionSuccess")
                if (dialogCallback != null) {
                    dialogCallback.onPermissionSuccess()
                }
            }

            /**
             * The log text reads onPermissionFailureWithAskNeverAgain rather than the method name,
             * so search logs for that string.
             */
            override fun onPermissionFailureNeverAskAgain(permissions: MutableList<String>) {
                Log.w(TAG, "onPermissionFailureWithAskNeverAgain = $permissions")
                if (dialogCallback != null) {
                    dialogCallback.onPermissionFailureNeverAskAgain(permissions)
                }
            }
        }

        /**
         * Behaves exactly like FragmentPermissionCallback; it differs only in being created by
         * requestActivityPermissions.
         */
        private class ActivityPermissionCallback(val dialogCallback: DialogCallback?) : PermissionCallback {
            override fun onPermissionFailure(permissions: MutableList<String>) {
                Log.w(TAG, "onPermissionFailure = $permissions")
                if (dialogCallback != null) {
                    dialogCallback.onPermissionFailure(permissions)
                }
            }

            override fun onPermissionSuccess() {
                Log.w(TAG, "onPermissionSuccess")
                if (dialogCallback != null) {
                    dialogCallback.onPermissionSuccess()
                }
            }

            override fun onPermissionFailureNeverAskAgain(permissions: MutableList<String>) {
                Log.w(TAG, "onPermissionFailureWithAskNeverAgain = $permissions")
                if (dialogCallback != null) {
                    dialogCallback.onPermissionFailureNeverAskAgain(permissions)
                }
            }
        }

        /**
         * Shared shape of the listeners: onNegativeClick always dismisses the dialog before
         * forwarding. onUserAgreementClick and onPrivacyClick are not forwarded here, but
         * granted-permission and overlay-settings events are.
         */
        private class BigImgActivityDialogListener(val bean: OsDialogBean?, val activity: FragmentActivity?, val dialog: OsProtocalImgBigDialog?, val dialogCallback: DialogCallback?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            /**
             * Worked cases: isSetting=true with isOpenSuspend=true calls requestOverlayPermission
             * and leaves the dialog showing. isSetting=true with isOpenSuspend=false calls
             * openAppDetails, also without dismissing. isSetting=false dismisses and then requests
             * bean.permissions when they are non-null. A null bean throws at the !! before any
             * branch.
             */
            override fun onPositiveClick(v: View?) {
                if (bean!!.isSetting) {
                    if (bean.isOpenSuspend) {
                        AppSettingsLauncher.requestOverlayPermission(activity)
                    } else {
                        AppSettingsLauncher.openAppDetails(activity)
                    }
                } else {
                    // Only this branch dismisses; after a settings launch the dialog remains
                    // showing.
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    val permissions: Array<String>? = bean.permissions
                    // A null permissions array skips the request, yet the caller's onPositiveClick
                    // below is still called.
                    if (permissions != null) {
                        requestActivityPermissions(activity!!, dialogCallback, *permissions)
                    }
                }
                // Here the caller's onPositiveClick runs after the permission request or settings
                // launch. The small-image, protocol, Fx, Ly and Qj listeners call it before the
                // request.
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
            }

            /**
             * Link taps on this dialog are consumed here and reach no one.
             */
            override fun onUserAgreementClick() {
            }

            override fun onPrivacyClick() {
            }

            /**
             * When granted-permission or overlay-settings events are delivered to this listener,
             * they are forwarded unchanged; grantedPermissions may be null.
             */
            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
                if (dialogCallback != null) {
                    dialogCallback.onPermissionsGranted(grantedPermissions)
                }
            }

            override fun onOverlaySettingBack(allowed: Boolean) {
                if (dialogCallback != null) {
                    dialogCallback.onOverlaySettingBack(allowed)
                }
            }
        }

        /**
         * Fragment-hosted twin of BigImgActivityDialogListener with the same branch order and
         * callback timing. Settings launches use fragment.activity, and permission requests use
         * the fragment itself through requestFragmentPermissions.
         */
        private class BigImgFragmentDialogListener(val bean: OsDialogBean?, val fragment: Fragment?, val dialog: OsProtocalImgBigDialog?, val dialogCallback: DialogCallback?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            override fun onPositiveClick(v: View?) {
                // fragment!! would throw for a listener built without a fragment;
                // createImgBigDialogFromFragment rejects a null fragment before creating this
                // listener.
                if (bean!!.isSetting) {
                    if (bean.isOpenSuspend) {
                        // fragment.activity is read at click time, not at creation, and is passed
                        // to AppSettingsLauncher without a null check.
                        AppSettingsLauncher.requestOverlayPermission(fragment!!.activity)
                    } else {
                        AppSettingsLauncher.openAppDetails(fragment!!.activity)
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    val permissions: Array<String>? = bean.permissions
                    if (permissions != null) {
                        // FragmentPermissionCallback routes the request's outcomes back to the
                        // same dialogCallback that receives the click below.
                        requestFragmentPermissions(fragment!!, dialogCallback, *permissions)
                    }
                }
                // As in the activity variant, the caller hears the click only after the settings
                // launch or permission request has been started.
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
            }

            override fun onUserAgreementClick() {
            }

            override fun onPrivacyClick() {
            }

            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
                if (dialogCallback != null) {
                    dialogCallback.onPermissionsGranted(grantedPermissions)
                }
            }

            override fun onOverlaySettingBack(allowed: Boolean) {
                if (dialogCallback != null) {
                    dialogCallback.onOverlaySettingBack(allowed)
                }
            }
        }

        /**
         * This listener has no settings branch: onPositiveClick always dismisses the dialog and
         * then requests bean.permissions. Link, granted-permission and overlay-settings events are
         * all dropped.
         */
        private class SmallImgDialogListener(val dialog: OsProtocalImgSmallDialog?, val dialogCallback: DialogCallback?, val bean: OsDialogBean?, val activity: FragmentActivity?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            /**
             * Order is dismiss, notify the caller, then request, so a caller that reacts to
             * onPositiveClick runs before the permission request is made.
             */
            override fun onPositiveClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
                // createImgSmallDialog returns early on a null bean, so this !! holds for every
                // dialog it builds.
                val permissions: Array<String>? = bean!!.permissions
                if (permissions != null) {
                    requestActivityPermissions(activity!!, dialogCallback, *permissions)
                }
            }

            override fun onUserAgreementClick() {
            }

            override fun onPrivacyClick() {
            }

            /**
             * Ignored here, but the request's outcomes still reach the caller through
             * ActivityPermissionCallback, which requestActivityPermissions attaches.
             */
            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
            }

            override fun onOverlaySettingBack(allowed: Boolean) {
            }
        }

        /**
         * Same hide-then-request flow as SmallImgDialogListener, but onUserAgreementClick and
         * onPrivacyClick are forwarded to the caller. Denied-permission and overlay-settings
         * events are dropped.
         */
        private class ProtocalDialogListener(val dialog: OsProtocalDialog?, val dialogCallback: DialogCallback?, val bean: OsDialogBean?, val activity: FragmentActivity?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            /**
             * Same dismiss, notify, request order as SmallImgDialogListener.onPositiveClick.
             */
            override fun onPositiveClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
                // createProtocalDialog takes a non-null bean, so this !! cannot fail for dialogs
                // built there.
                val permissions: Array<String>? = bean!!.permissions
                if (permissions != null) {
                    requestActivityPermissions(activity!!, dialogCallback, *permissions)
                }
            }

            /**
             * Link taps do not dismiss the dialog; only the caller's callback runs, so the dialog
             * is still showing when the caller handles them.
             */
            override fun onUserAgreementClick() {
                if (dialogCallback != null) {
                    dialogCallback.onUserAgreementClick()
                }
            }

            override fun onPrivacyClick() {
                if (dialogCallback != null) {
                    dialogCallback.onPrivacyClick()
                }
            }

            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
            }

            override fun onOverlaySettingBack(allowed: Boolean) {
            }
        }

        /**
         * Matches ProtocalDialogListener line for line, bound to OsProtocalDialogFx. The protocol,
         * Fx, Ly and Qj listeners are separate copies, so a change to one must be repeated by hand
         * in the others.
         */
        private class FxDialogListener(val fx: OsProtocalDialogFx?, val dialogCallback: DialogCallback?, val bean: OsDialogBean?, val activity: FragmentActivity?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (fx != null) {
                    fx.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            /**
             * Dismiss, notify the caller, then request bean.permissions through the activity host.
             */
            override fun onPositiveClick(v: View?) {
                if (fx != null) {
                    fx.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
                val permissions: Array<String>? = bean!!.permissions
                if (permissions != null) {
                    requestActivityPermissions(activity!!, dialogCallback, *permissions)
                }
            }

            /**
             * Forwarded without dismissing, as in the protocol listener.
             */
            override fun onUserAgreementClick() {
                if (dialogCallback != null) {
                    dialogCallback.onUserAgreementClick()
                }
            }

            override fun onPrivacyClick() {
                if (dialogCallback != null) {
                    dialogCallback.onPrivacyClick()
                }
            }

            /**
             * Granted-permission and overlay events are ignored; denial outcomes still arrive
             * through ActivityPermissionCallback.
             */
            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
            }

            override fun onOverlaySettingBack(allowed: Boolean) {
            }
        }

        /**
         * Same behaviour as FxDialogListener, bound to OsProtocalDialogLy.
         */
        private class LyDialogListener(val ly: OsProtocalDialogLy?, val dialogCallback: DialogCallback?, val bean: OsDialogBean?, val activity: FragmentActivity?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (ly != null) {
                    ly.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            /**
             * Dismiss, notify the caller, then request; a null permissions array skips only the
             * request.
             */
            override fun onPositiveClick(v: View?) {
                if (ly != null) {
                    ly.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
                val permissions: Array<String>? = bean!!.permissions
                if (permissions != null) {
                    requestActivityPermissions(activity!!, dialogCallback, *permissions)
                }
            }

            override fun onUserAgreementClick() {
                if (dialogCallback != null) {
                    dialogCallback.onUserAgreementClick()
                }
            }

            override fun onPrivacyClick() {
                if (dialogCallback != null) {
                    dialogCallback.onPrivacyClick()
                }
            }

            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
            }

            override fun onOverlaySettingBack(allowed: Boolean) {
            }
        }

        /**
         * Same behaviour as FxDialogListener, bound to OsProtocalDialogQj.
         */
        private class QjDialogListener(val qj: OsProtocalDialogQj?, val dialogCallback: DialogCallback?, val bean: OsDialogBean?, val activity: FragmentActivity?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (qj != null) {
                    qj.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            /**
             * Dismiss, notify the caller, then request; createQjDialog's non-null bean keeps the
             * !! below from failing.
             */
            override fun onPositiveClick(v: View?) {
                if (qj != null) {
                    qj.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
                val permissions: Array<String>? = bean!!.permissions
                if (permissions != null) {
                    requestActivityPermissions(activity!!, dialogCallback, *permissions)
                }
            }

            override fun onUserAgreementClick() {
                if (dialogCallback != null) {
                    dialogCallback.onUserAgreementClick()
                }
            }

            override fun onPrivacyClick() {
                if (dialogCallback != null) {
                    dialogCallback.onPrivacyClick()
                }
            }

            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
            }

            override fun onOverlaySettingBack(allowed: Boolean) {
            }
        }

        /**
         * Handles only dismissal and forwarding. Both buttons dismiss and then notify the caller,
         * link taps are forwarded without dismissing, and permission and overlay events are
         * ignored. It never calls PermissionChecker or AppSettingsLauncher.
         */
        private class UpdateDialogListener(val dialog: OsProtocalUpdateDialog?, val dialogCallback: DialogCallback?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            /**
             * No permission request follows, so what the positive button does for an update is
             * left entirely to dialogCallback.onPositiveClick.
             */
            override fun onPositiveClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
            }

            /**
             * Unlike the image and text listeners, this one passes link taps on.
             */
            override fun onUserAgreementClick() {
                if (dialogCallback != null) {
                    dialogCallback.onUserAgreementClick()
                }
            }

            override fun onPrivacyClick() {
                if (dialogCallback != null) {
                    dialogCallback.onPrivacyClick()
                }
            }

            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
            }

            override fun onOverlaySettingBack(allowed: Boolean) {
            }
        }

        /**
         * Same settings and permission flow as BigImgActivityDialogListener, for the text dialog.
         * onUserAgreementClick and onPrivacyClick are not forwarded.
         */
        private class TextDialogListener(val bean: OsDialogBean?, val activity: FragmentActivity?, val dialog: OsProtocalTextDialog?, val dialogCallback: DialogCallback?) : ViewPermissionListener {
            override fun onNegativeClick(v: View?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(v)
                }
            }

            /**
             * Worked case: a bean with isSetting=false and permissions = arrayOf() dismisses the
             * dialog and reaches requestActivityPermissions with an empty array, which only logs.
             * The caller's onPositiveClick is then called, and no permission outcome ever reaches
             * the caller for that click.
             */
            override fun onPositiveClick(v: View?) {
                // In the settings branch the dialog is not dismissed, matching the big-image
                // listeners, so it is still showing after AppSettingsLauncher returns.
                if (bean!!.isSetting) {
                    if (bean.isOpenSuspend) {
                        AppSettingsLauncher.requestOverlayPermission(activity)
                    } else {
                        AppSettingsLauncher.openAppDetails(activity)
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    val permissions: Array<String>? = bean.permissions
                    if (permissions != null) {
                        requestActivityPermissions(activity!!, dialogCallback, *permissions)
                    }
                }
                // Called on every branch, always after the dismiss-or-launch step.
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(v)
                }
            }

            override fun onUserAgreementClick() {
            }

            override fun onPrivacyClick() {
            }

            /**
             * Forwarded unchanged, including a null list.
             */
            override fun onPermissionsGranted(grantedPermissions: MutableList<String>?) {
                if (dialogCallback != null) {
                    dialogCallback.onPermissionsGranted(grantedPermissions)
                }
            }

            /**
             * allowed is passed on as received; this listener keeps no state of its own between
             * events.
             */
            override fun onOverlaySettingBack(allowed: Boolean) {
                if (dialogCallback != null) {
                    dialogCallback.onOverlaySettingBack(allowed)
                }
            }
        }
    }
}
