/*
 * Shows permission-explanation dialogs for phone state, storage and location, and wraps the
 * caller's DialogCallback so that each click and permission outcome also updates AppFlags.enabled
 * and reaches the logging helpers. Each request function first asks PermissionChecker whether the
 * permission is held and, if so, calls onGranted directly with no dialog. Otherwise it builds an
 * OsDialogBean of texts, colours, icon and permission names, wraps the callback in the matching
 * class, and hands both to DialogHelper. The title, log key and bean sit in Ref.ObjectRef boxes
 * shared with the wrapper, which reads them only when an event arrives.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalriria.component.regular.bean.OsDialogBean
import com.cyberia.sky.R
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own; all behaviour lives in the companion object PermissionDialogHelper,
 * so callers reach it through the class name.
 */
class RegularPermissionDialogs {

    companion object PermissionDialogHelper {
        /**
         * Wraps the caller's callback for the phone-state dialog; key.element is the log key, and
         * dialogBean.element supplies the button labels that are logged on clicks.
         */
        class PhoneStateDialogCallback(
            private val callback: DialogCallback?,
            private val dialogBean: Ref.ObjectRef<OsDialogBean>,
            private val title: Ref.ObjectRef<String>,
            private val key: Ref.ObjectRef<String>
        ) : DialogCallback {

            /**
             * Denial is not forwarded to the wrapped callback; it only clears AppFlags.enabled and
             * logs result "0" under the key.
             */
            override fun onDenied(permissions: MutableList<String>?) {
                AppFlags.enabled = false
                logPermissionResult(key.element, "0")
            }

            /**
             * The flag is cleared before the wrapped onGranted runs, so that callback already sees
             * AppFlags.enabled as false; "1" is logged afterwards.
             */
            override fun onGranted() {
                AppFlags.enabled = false
                callback?.onGranted()
                logPermissionResult(key.element, "1")
            }

            /**
             * Handled like a denial: the flag is cleared, nothing is forwarded, and "0" is logged.
             */
            override fun onNeverAskAgain(permissions: MutableList<String>?) {
                AppFlags.enabled = false
                logPermissionResult(key.element, "0")
            }

            /**
             * The only place the flag becomes true; it stays true until one of the three outcome
             * callbacks clears it. The logged action is the bean's ok label, read at click time.
             */
            override fun onPositiveClick(view: View?) {
                AppFlags.enabled = true
                callback?.onPositiveClick(view)
                logDialogEvent(dialogBean.element.ok, title.element)
            }

            /**
             * Leaves AppFlags.enabled unchanged, forwards the click, and logs the bean's cancel
             * label with the title.
             */
            override fun onNegativeClick(view: View?) {
                callback?.onNegativeClick(view)
                logDialogEvent(dialogBean.element.cancel, title.element)

            }
        }
        /**
         * Same event handling as PhoneStateDialogCallback, used for the storage dialog, so its log
         * entries carry the storage key and title.
         */
        class StorageDialogCallback(
            private val callback: DialogCallback?,
            private val dialogBean: Ref.ObjectRef<OsDialogBean>,
            private val title: Ref.ObjectRef<String>,
            private val key: Ref.ObjectRef<String>
        ) : DialogCallback {
            /**
             * Not forwarded to the wrapped callback; it only clears the flag and logs "0".
             */
            override fun onDenied(permissions: MutableList<String>?) {
                AppFlags.enabled = false
                logPermissionResult(key.element, "0")
            }
            /**
             * Clears the flag, then forwards, then logs "1".
             */
            override fun onGranted() {
                AppFlags.enabled = false
                callback?.onGranted()
                logPermissionResult(key.element, "1")
            }
            /**
             * Handled exactly like onDenied.
             */
            override fun onNeverAskAgain(permissions: MutableList<String>?) {
                AppFlags.enabled = false
                logPermissionResult(key.element, "0")
            }
            /**
             * Sets the flag to true before forwarding, then logs the ok label.
             */
            override fun onPositiveClick(view: View?) {
                AppFlags.enabled = true
                callback?.onPositiveClick(view)
                logDialogEvent(dialogBean.element.ok, title.element)

            }

            /**
             * Leaves the flag untouched, forwards the click, and logs the cancel label.
             */
            override fun onNegativeClick(view: View?) {
                callback?.onNegativeClick(view)
                logDialogEvent(dialogBean.element.cancel, title.element)
            }
        }
        /**
         * Same event handling for the precise-location request; its log key "location" is shared
         * with the abandon dialog.
         */
        class PreciseLocationDialogCallback(
            private val callback: DialogCallback?,
            private val dialogBean: Ref.ObjectRef<OsDialogBean>,
            private val title: Ref.ObjectRef<String>,
            private val key: Ref.ObjectRef<String>
        ) : DialogCallback {
            /**
             * Only clears the flag and logs "0"; the wrapped callback is not told.
             */
            override fun onDenied(permissions: MutableList<String>?) {
                AppFlags.enabled = false
                logPermissionResult(key.element, "0")
            }
            /**
             * Flag cleared before forwarding, result "1" logged last.
             */
            override fun onGranted() {
                AppFlags.enabled = false
                callback?.onGranted()
                logPermissionResult(key.element, "1")
            }
            /**
             * Same as onDenied.
             */
            override fun onNeverAskAgain(permissions: MutableList<String>?) {
                AppFlags.enabled = false
                logPermissionResult(key.element, "0")
            }
            /**
             * A positive click sets the flag and forwards before logging the ok label.
             */
            override fun onPositiveClick(view: View?) {
                AppFlags.enabled = true
                callback?.onPositiveClick(view)
                logDialogEvent(dialogBean.element.ok, title.element)

            }

            /**
             * Flag untouched; forwards and logs the cancel label.
             */
            override fun onNegativeClick(view: View?) {
                callback?.onNegativeClick(view)
                logDialogEvent(dialogBean.element.cancel, title.element)
            }
        }
        /**
         * Wrapper for the abandon-location dialog with identical handling, so a positive click
         * here also sets AppFlags.enabled and forwards onPositiveClick.
         */
        class AbandonLocationDialogCallback(
            private val callback: DialogCallback?,
            private val dialogBean: Ref.ObjectRef<OsDialogBean>,
            private val title: Ref.ObjectRef<String>,
            private val key: Ref.ObjectRef<String>
        ) : DialogCallback {
            /**
             * Outcomes here do not reach the wrapped callback except onGranted.
             */
            override fun onDenied(permissions: MutableList<String>?) {
                AppFlags.enabled = false
                logPermissionResult(key.element, "0")
            }
            override fun onGranted() {
                AppFlags.enabled = false
                callback?.onGranted()
                logPermissionResult(key.element, "1")
            }
            override fun onNeverAskAgain(permissions: MutableList<String>?) {
                AppFlags.enabled = false
                logPermissionResult(key.element, "0")
            }
            override fun onPositiveClick(view: View?) {
                AppFlags.enabled = true
                callback?.onPositiveClick(view)
                logDialogEvent(dialogBean.element.ok, title.element)
            }
            override fun onNegativeClick(view: View?) {
                callback?.onNegativeClick(view)
                logDialogEvent(dialogBean.element.cancel, title.element)
            }
        }
        /**
         * When READ_PHONE_STATE is already held, this returns after a direct onGranted, so no
         * dialog is shown and nothing is logged. A null dialogCallback is tolerated on both paths
         * through safe calls.
         */
        fun requestPhonePermission(fragmentActivity: FragmentActivity, dialogCallback: DialogCallback?) {
            if (PermissionChecker.getInstance().hasPermission(fragmentActivity, "android.permission.READ_PHONE_STATE")) {
                dialogCallback?.onGranted()
                return
            }
            // Boxed so the wrapper built below shares the same title and key objects; the title is
            // copied into the bean and reused as the log title.
            val title = Ref.ObjectRef<String>()
            title.element = "我们为您提供个性化天气看点"
            val key = Ref.ObjectRef<String>()
            key.element = "phone"

            val dialogBean =
                Ref.ObjectRef<OsDialogBean>()
                    // The colour and icon fields take resource ids, and permissions names what the
                    // dialog asks for.
                    dialogBean.element = OsDialogBean().apply {
                isBlur = false
                permissions = arrayOf("android.permission.READ_PHONE_STATE")
                icon = R.mipmap.ly_icon_regular_phone
                this.title = title.element
                titleColor = R.color.app_theme_text_first_level
                contentColor = R.color.app_theme_text_second_level
                content = "获取以上服务，需要开启电话权限"
                okColor = R.color.white
                this.ok = "立即开启"
                cancelColor = R.color.app_theme_text_third_level
                this.cancel = "放弃使用"
            }
            val callbackWrapper =
                PhoneStateDialogCallback(
                    dialogCallback,
                    dialogBean,
                    title,
                    key
                )
            // The bean and wrapper are fully built before this call, so every element a callback
            // later reads is already set.
            DialogHelper.showImgSmallDialog(fragmentActivity, dialogBean.element, callbackWrapper)
        }
        /**
         * Same flow for WRITE_EXTERNAL_STORAGE, with the storage icon and texts and the "storage"
         * log key.
         */
        fun requestStoragePermission(fragmentActivity: FragmentActivity, dialogCallback: DialogCallback?) {
            if (PermissionChecker.getInstance().hasPermission(fragmentActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                dialogCallback?.onGranted()
                return
            }
            val title = Ref.ObjectRef<String>()
            title.element = "我们为您提供精美壁纸"
            val key = Ref.ObjectRef<String>()
            key.element = "storage"
            val dialogBean = Ref.ObjectRef<OsDialogBean>()
            dialogBean.element = OsDialogBean().apply {
                isBlur = false
                permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                icon = R.mipmap.ly_icon_regular_storage
                this.title = title.element
                titleColor = R.color.app_theme_text_first_level
                contentColor = R.color.app_theme_text_second_level
                content = "获取以上服务，需要开启存储权限"
                okColor = R.color.white
                this.ok = "立即开启"
                cancelColor = R.color.app_theme_text_third_level
                this.cancel = "放弃使用"
            }
            val callbackWrapper = StorageDialogCallback(
                dialogCallback, dialogBean, title, key
            )
            DialogHelper.showImgSmallDialog(fragmentActivity, dialogBean.element, callbackWrapper)
        }
        fun requestLocationPermission(fragmentActivity: FragmentActivity, dialogCallback: DialogCallback?) {
            // Both coarse and fine location must be held to skip the dialog.
            if (PermissionChecker.getInstance().hasPermission(fragmentActivity, "android.permission.ACCESS_COARSE_LOCATION") &&
                PermissionChecker.getInstance().hasPermission(fragmentActivity, "android.permission.ACCESS_FINE_LOCATION")) {
                dialogCallback?.onGranted()
                return
            }
            val title = Ref.ObjectRef<String>()
            title.element = "恭喜您获得"
            val key = Ref.ObjectRef<String>()
            key.element = "location"
            val dialogBean = Ref.ObjectRef<OsDialogBean>()
            dialogBean.element = OsDialogBean().apply {
                isBlur = false
                // Both permissions go into one bean, so a single dialog covers the pair; either
                // one missing is enough to show it.
                permissions = arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                icon = R.mipmap.ly_icon_regular_location
                this.title = title.element
                // Title and content colours are swapped compared with the phone and storage
                // dialogs.
                titleColor = R.color.app_theme_text_second_level
                contentColor = R.color.app_theme_text_first_level
                content = "精准定位功能免费使用权"
                okColor = R.color.white
                this.ok = "立即定位 精准预知风雨"
                cancelColor = R.color.app_theme_text_third_level
                this.cancel = "放弃精准预报"
            }
            val callbackWrapper =
                PreciseLocationDialogCallback(
                    dialogCallback, dialogBean, title, key
                )
            // Uses the big-image dialog, unlike the phone and storage requests.
            DialogHelper.showImgBigDialog(fragmentActivity,
                dialogBean.element, callbackWrapper)
        }
        /**
         * Shows its dialog unconditionally; unlike the request functions, it does not check
         * whether location is already granted.
         */
        fun showLocationAbandonDialog(fragmentActivity: FragmentActivity, dialogCallback: DialogCallback?) {
            val title = Ref.ObjectRef<String>()
            title.element = "⚠️放弃定位"
            val key = Ref.ObjectRef<String>()
            // Same "location" key as requestLocationPermission, so permission results from both
            // location dialogs are logged under one key.
            key.element = "location"
            val dialogBean = Ref.ObjectRef<OsDialogBean>()
            // Created first and then filled by a separate apply, which gives the same result as
            // the inline form used above.
            dialogBean.element = OsDialogBean()
            dialogBean.element.apply {
                isBlur = false
                permissions =
                    arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                icon = R.mipmap.ly_icon_regular_location_keep
                this.title = title.element
                // Only this dialog sets permissionTips and tipsColor.
                permissionTips = "建议您立即开启定位功能"
                titleColor = R.color.app_theme_text_first_level
                contentColor = R.color.color_permission_high
                content = "天气服务将存在准确性问题"
                tipsColor = R.color.app_theme_text_second_level
                okColor = R.color.white
                this.ok = "立即定位 体验精准"
                cancelColor = R.color.app_theme_text_third_level
                this.cancel = "残忍放弃"
            }
            val callbackWrapper = AbandonLocationDialogCallback(dialogCallback, dialogBean, title, key)
            DialogHelper.showImgBigDialog(fragmentActivity, dialogBean.element, callbackWrapper)
        }
        /**
         * Receives the clicked button's label and the dialog title from every wrapper's positive
         * and negative clicks.
         */
        private fun logDialogEvent(actionName: String, title: String) {

        }
        /**
         * Receives the log key and "1" for granted, or "0" for denied and never-ask-again.
         */
        private fun logPermissionResult(permission: String, grant: String) {

        }
        const val KEY_LOCATION = "REGULAR_PERMISSION_LOCATION"
        const val KEY_STORAGE = "REGULAR_PERMISSION_STORAGE"
        const val KEY_PHONE = "REGULAR_PERMISSION_PHONE"
    }
}
