/*
 * Builds permission-request dialogs on top of DialogHelper and passes the dialog's button clicks
 * and permission results on to a caller's PermissionCallback; only the location type gets content,
 * permissions, a status key and statistics. The first dialog comes from showPermissionDialog or
 * showFragmentPermissionDialog and is wrapped in PermissionFallbackCallback. On a denial, that
 * callback opens a second dialog through createPermissionDialog, which is wrapped in
 * PermissionDialogCallback. Both wrappers share PermissionFlags.permissionDeniedForever and the
 * never-ask-again status in PermissionStatusStore, and they record statistics after forwarding
 * each event.
 */
package unnamed

import android.Manifest
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.jalriria.component.regular.bean.OsDialogBean
import com.cyberia.sky.R
import com.module.meteorogram.constant.LyPermissionStatus

class RegularPermissionDialog {

    companion object {
        /**
         * The type is matched with TextUtils.equals, so null or any other value falls through
         * every location branch: empty content, null permissions and no grant statistics.
         */
        const val LOCATION_PERMISSION_TYPE = "REGULAR_PERMISSION_LOCATION" // 定位权限

        /**
         * A single shared instance, exposed as a static getter to Java callers;
         * checkLocationPermission also goes through it.
         */
        @JvmStatic
        val instance: RegularPermissionDialog = RegularPermissionDialog()
    }

    // ---- 统计辅助方法 ----
    private fun recordDialogClick(name: String, title: String) {
        // Called with the clicked button's text and the dialog title.
        LyStatisticHelper.dialogClick(name, title)
    }

    /**
     * Only the location type is recorded; callers pass "1" for success and "0" for any failure.
     */
    private fun recordGrant(permissionType: String?, grant: String) {
        if (TextUtils.equals(permissionType, LOCATION_PERMISSION_TYPE)) {
            LyStatistic.grand("location", grant)
        }
    }

    // ---- 底层：设置全局状态 ----
    fun markGranted(permissionType: String?) {
        val key = toStatusKey(permissionType)
        // Overwrites any earlier never-ask-again status, so isNeverAskAgain returns false
        // afterwards and the next first-stage dialog shows the normal ok label again.
        PermissionStatusStore.setPermission(key, LyPermissionStatus.XtPermissionSuccess.name)
    }

    /**
     * Holds the last dialog shown by either builder; each call overwrites it and also returns it.
     */
    private var permissionDialog: Dialog? =null

    // 统一的弹窗样式
    fun setDialogStyle(dialogBean: OsDialogBean) {
        // Mutates the given bean in place; both builders call this before filling in texts, and
        // none of these fields are set again later.
        dialogBean.bigBackground = R.color.color_black_a60
        dialogBean.smallBackground = R.drawable.ts_common_bg_white_corner_10
        dialogBean.titleColor = R.color.color_first_level
        dialogBean.contentColor = R.color.color_second_level
        dialogBean.cancelColor = R.color.color_third_level
        dialogBean.isBlur = false
        dialogBean.cancelNormalColor = R.color.color_f0f0f0
    }

    /**
     * Second-stage dialog: isNever switches the ok label to the settings text and adds the
     * settings tip, and a non-zero titleIcon shows that icon instead of a text title.
     */
    fun createPermissionDialog (activity : FragmentActivity, permissionType : String? , isNever : Boolean , titleIcon : Int , permissionCallback : PermissionCallback?):Dialog? {
        val bean = OsDialogBean()
        setDialogStyle(bean)
        bean.cancel = activity.getResources ().getString (R.string.regular_permission_cancel);
        if (isNever) {
            bean.ok = activity.getResources ().getString (R.string.regular_permission_setting);
        } else {
            bean.ok = activity.getResources ().getString (R.string.regular_permission_ok);
        }
        // Stays null for non-location types, so the dialog then carries no permissions to request.
        var permissions: Array<String>? = null

        var title_content = ""
        var permission_tips = ""
        var title = ""
        // For location, the dialog gets the keep-location content, both coarse and fine
        // permissions, a settings tip formatted with the app name, and the word used in the title.
        if (TextUtils.equals(permissionType, LOCATION_PERMISSION_TYPE)) {
            title_content = activity.getResources().getString(R.string.xt_dialog_permission_keep_location_content)
            permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            permission_tips = activity.getResources() .getString(R.string.xt_dialog_permission_location_setting_tips ,activity.getString ( R.string.app_name))
            title = "定位"
        }

        bean.content = title_content
        bean.permissions = permissions
        if (isNever) {
            bean.permissionTips = permission_tips
            bean.isSetting = true
        }
        // The overload without an icon passes 0, so dialogs reopened by PermissionFallbackCallback
        // always take the text-title branch.
        if (titleIcon != 0) {
            bean.isShowTitleIcon = true
            bean.icon = titleIcon
        } else {
            // The title is formatted with the type word, and that same word is highlighted; for
            // other types the word is empty.
            bean.title = activity.getResources().getString(R.string.xt_dialog_permission_keep_title, title)
            bean.highLightText = arrayOf(title)
        }
        permissionDialog = DialogHelper.showImgSmallDialog(activity, bean, asDialogCallback(PermissionDialogCallback(isNever, permissionCallback, this, bean, permissionType)))
        return permissionDialog
    }

    /**
     * DialogHelper's dialogs report the ok button as onPositiveClick (then ask for the permissions)
     * and cancel as onNegativeClick; this hands those and the permission result to [callback].
     */
    private fun asDialogCallback(callback: PermissionCallback): DialogCallback = object : DialogCallback {
        override fun onPositiveClick(view: View?) = callback.onOkClick(view)
        override fun onNegativeClick(view: View?) = callback.onCancelClick(view)
        override fun onPermissionSuccess() = callback.onPermissionSuccess()
        override fun onPermissionFailure(permissions: MutableList<String>?) = callback.onPermissionFailure(permissions)
        override fun onPermissionFailureNeverAskAgain(permissions: MutableList<String>?) =
            callback.onPermissionFailureWithAskNeverAgain(permissions)
    }

    /**
     * Wraps the caller's callback for the second-stage dialog and opens no further dialogs; when
     * isNever is true, it leaves permissionDeniedForever untouched.
     */
    private class PermissionDialogCallback(
        private val isNever: Boolean,
        private val callback: PermissionCallback?,
        private val dialog: RegularPermissionDialog,
        private val bean: OsDialogBean,
        private val permissionType: String?
    ) : PermissionCallback {
        /**
         * Counts the onPermissionStatus calls that have been skipped; it is never reset.
         */
        var count = 0

        override fun onPermissionSuccess() {
            if (!isNever) {
                PermissionFlags.permissionDeniedForever = false
            }
            callback?.onPermissionSuccess()
            dialog.recordGrant(permissionType, "1")
        }

        override fun onOkClick(view: View?) {
            if (!isNever) {
                // The flag stays true from the ok click until a success or failure result sets it
                // back to false.
                PermissionFlags.permissionDeniedForever = true
            }
            callback?.onOkClick(view)
            dialog.recordDialogClick(bean.ok, bean.title)
        }

        override fun onPermissionFailureWithAskNeverAgain(list: MutableList<String>?) {
            if (!isNever) {
                PermissionFlags.permissionDeniedForever = false
            }
            // The status is stored before forwarding, so the caller can already read it inside its
            // callback.
            dialog.markNeverAskAgain(permissionType)
            callback?.onPermissionFailureWithAskNeverAgain(list)
            dialog.recordGrant(permissionType, "0")
        }

        override fun onPermissionFailure(list: MutableList<String>?) {
            if (!isNever) {
                PermissionFlags.permissionDeniedForever = false
            }
            callback?.onPermissionFailure(list)
            dialog.recordGrant(permissionType, "0")
        }

        override fun onCancelClick(view: View?) {
            callback?.onCancelClick(view)
            dialog.recordDialogClick(bean.cancel, bean.title)
        }

        /**
         * For example, calls one and two only raise count to 1 and 2; call three sees 2 and goes
         * on, as does every later call.
         */
        override fun onPermissionStatus(list: MutableList<String>?) {
            // 允许两次不回调的机会
            if (count < 2) {
                count++
                return
            }

            // 如果 list 为 null 或为空，则认为失败；否则认为至少有一个成功
            if (list != null && !list.isEmpty()) {
                // 设置所有权限为成功
                dialog.markGranted(permissionType)

                callback?.onPermissionSuccess()
                // 记录统计：授权成功
                dialog.recordGrant(permissionType, "1")
            } else {
                // No denied list is available on this path.
                callback?.onPermissionFailure(null)
                // 记录统计：授权失败
                dialog.recordGrant(permissionType, "0")
            }
        }
    }

    /**
     * Passes 0 as titleIcon, so the dialog shows a text title rather than an icon.
     */
    fun createPermissionDialog(activity : FragmentActivity,permissionType : String? , isNever : Boolean ,permissionCallback: PermissionCallback?):Dialog? {
        return createPermissionDialog(activity, permissionType, isNever, 0, permissionCallback)
    }


    /**
     * Only coarse location is checked. Any exception thrown by the check or while showing the
     * dialog is printed and swallowed, in which case dialogCallback gets no call at all.
     */
    fun checkLocationPermission(activity : FragmentActivity , dialogCallback : PermissionCallback){
        try {
            if (PermissionChecker.getInstance().hasPermission( activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )){
                dialogCallback.onPermissionSuccess()
            }else{
                instance.showPermissionDialog(
                    activity,
                    LOCATION_PERMISSION_TYPE,
                    activity.getResources().getString(R.string.xt_dialog_permission_location_title),
                    R.mipmap.ts_icon_regular_dialog_location,
                    dialogCallback
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a permission type to its PermissionStatusStore key; every non-location type, including
     * null, maps to the same fallback key.
     */
    private fun toStatusKey(permissionType: String?): String {
        return if (TextUtils.equals(
                permissionType, LOCATION_PERMISSION_TYPE)) {
            "zx_permsssion_location"
        } else { ""
        }
    }

    private fun isNeverAskAgain(permissionType: String?): Boolean {
        val key = toStatusKey(permissionType)
        val status = PermissionStatusStore.getPermission(
            key
        )
        // Only an exact never-ask-again status counts; a missing or granted status gives false.
        return LyPermissionStatus.XtPermissionFailureWithAskNeverAgain.name == status
    }

    fun markNeverAskAgain(permissionType: String?) {
        val key = toStatusKey(permissionType)
        PermissionStatusStore.setPermission(key, LyPermissionStatus.XtPermissionFailureWithAskNeverAgain.name)
    }

    fun showPermissionDialog(
        activity: FragmentActivity,
    permissionType : String? , title : String , topIconResource : Int, dialogCallback: PermissionCallback?
    ) : Dialog?{
        // A null fragment lets DialogHelper attach the dialog to the activity.
        return showFragmentPermissionDialog(activity, null, permissionType, title, topIconResource, dialogCallback)
    }

    /**
     * Wraps the caller's callback for the first-stage dialog. Unlike PermissionDialogCallback, it
     * always updates the flag. A failure is not forwarded here; it opens a second dialog instead,
     * and the caller hears the outcome through that dialog.
     */
    private class PermissionFallbackCallback(
        private val callback: PermissionCallback?,
        private val dialog: RegularPermissionDialog,
        private val bean: OsDialogBean,
        private val title: String,
        private val permissionType: String?,
        private val activity: FragmentActivity
    ) : PermissionCallback {

        override fun onPermissionSuccess() {
            PermissionFlags.permissionDeniedForever = false
            callback?.onPermissionSuccess()
            dialog.recordGrant(permissionType, "1")
        }

        override fun onOkClick(view: View?) {
            PermissionFlags.permissionDeniedForever = true
            callback?.onOkClick(view)
            dialog.recordDialogClick(bean.ok, title)
        }

        override fun onPermissionFailureWithAskNeverAgain(list: MutableList<String>?) {
            PermissionFlags.permissionDeniedForever = false
            dialog.markNeverAskAgain(permissionType)
            // Reopens with isNever true, giving the settings-style second dialog.
            dialog.createPermissionDialog(activity, permissionType, true, callback)
            dialog.recordGrant(permissionType, "0")
        }

        override fun onPermissionFailure(list: MutableList<String>?) {
            PermissionFlags.permissionDeniedForever = false
            // Reopens as a plain retry dialog with the normal ok label.
            dialog.createPermissionDialog(activity, permissionType, false, callback)
            dialog.recordGrant(permissionType, "0")
        }

        override fun onCancelClick(view: View?) {
            // Cancel ends the flow; no second dialog follows.
            callback?.onCancelClick(view)
            dialog.recordDialogClick(bean.cancel, title)
        }
    }

    // Fragment 版本（带 title/icon）
    fun showFragmentPermissionDialog(
        activity: FragmentActivity,
        fragment: Fragment?,
        permissionType: String?,
        title: String,
        topIconResource: Int,
        dialogCallback: PermissionCallback?
    ): Dialog? {
        // Read before building, so once markNeverAskAgain has stored that status, the next call
        // shows the settings label and tip.
        val neverAsk = isNeverAskAgain(permissionType)
        val bean = OsDialogBean()
        setDialogStyle(bean)
        bean.cancel = activity.resources.getString(R.string.str_regular_negative_use)
        bean.ok = activity.resources.getString(R.string.str_regular_positive_use)

        var permissions: Array<String?>? = null
        var permission_tips = ""
        var title_content = ""
        var tipStr = ""
        if (TextUtils.equals(permissionType, LOCATION_PERMISSION_TYPE)) {
            permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            permission_tips = activity.getResources().getString(R.string.xt_dialog_permission_location_setting_tips,activity.getString(R.string.app_name))
            tipStr = "定位"
        }

        // The location content string is used for every type; for other types tipStr is empty.
        title_content = activity.getResources().getString(R.string.xt_dialog_permission_location_content, tipStr)
        bean.content = title_content
        bean.title = title
        bean.icon = topIconResource
        bean.highLightText = arrayOf(tipStr)
        bean.permissions = permissions

        // In this case the ok label set above is replaced by the settings text.
        if (neverAsk) {
            bean.permissionTips = permission_tips
            bean.isSetting = true
            bean.ok = activity.resources.getString(R.string.regular_permission_setting)
        }

        // The fragment, which may be null, is passed through so DialogHelper can choose the
        // activity or the fragment as host.
        permissionDialog = DialogHelper.showDialogForActivityOrFragment(
            activity, fragment, bean,
            asDialogCallback(PermissionFallbackCallback(dialogCallback, this, bean,title,permissionType,activity)))
        return permissionDialog
    }
}
