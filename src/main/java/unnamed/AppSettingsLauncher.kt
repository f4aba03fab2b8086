/*
 * Opens system settings screens for the running app: its app details page, the overlay permission
 * page, or a vendor permission editor, moving to a fallback whenever a launch throws.
 * requestOverlayPermissionForResult tries the overlay page first. On failure it picks the vendor
 * editor when the device brand matches one of the two brand constants, and otherwise app details.
 * startPermissionEditor tries two editor classes before app details. Request codes go straight to
 * startActivityForResult, so only an Activity context gets a result back; other contexts reach app
 * details as a new-task launch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

/**
 * App 设置页面启动器
 *
 */
class AppSettingsLauncher {

    companion object {


        /**
         * com.android.settings.ApplicationPkgName
         */
        const val EXTRA_PKG_NAME = "com.android.settings.ApplicationPkgName"

        /**
         * 设置界面的app详情界面类名
         */
        const val APP_DETAILS_CLASS = "com.android.settings.InstalledAppDetails"

        /**
         * 设置界面的包名
         */
        const val SETTINGS_PACKAGE = "com.android.settings"

        /**
         * app详情action
         */
        const val ACTION_APP_DETAILS = "android.settings.APPLICATION_DETAILS_SETTINGS"


        /**
         * app权限设置界面启动action
         */
        const val ACTION_APP_PERM_EDITOR = "miui.intent.action.APP_PERM_EDITOR"

        /**
         * MIUI权限编辑页面类名
         */
        const val MIUI_PERM_EDITOR_CLASS =
            "com.miui.permcenter.permissions.PermissionsEditorActivity"

        /**
         * MIUI安全中心包名
         */
        const val MIUI_SECURITY_PACKAGE = "com.miui.securitycenter"

        /**
         * MIUI应用权限编辑页面类名
         */
        const val MIUI_APP_PERM_EDITOR_CLASS =
            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"

        /**
         * 小米品牌
         */
        const val BRAND_XIAOMI = "xiaomi"

        /**
         * redmi品牌
         */
        const val BRAND_REDMI = "redmi"


        /**
         * Compares Build.BRAND with the given name ignoring case, so a brand reported as "Redmi"
         * matches BRAND_REDMI; a null or empty Build.BRAND always yields false.
         */
        fun isBrand(phoneBrand: String): Boolean {
            val brand: String = Build.BRAND
            return (!TextUtils.isEmpty(brand)
                    && brand.equals(phoneBrand, ignoreCase = true))
        }

        /**
         * 跳转权限设置界面
         */
        @JvmStatic
        fun startPermissionEditor(mContext: Context, requestCode: Int) {
            // Both attempts cast the context to Activity, so a non-Activity context throws here
            // and again below. It then ends in openAppDetailsForResult, which starts non-Activity
            // contexts as a new task; a missing editor class also throws.
            try {
                val intent = Intent(ACTION_APP_PERM_EDITOR)
                intent.setClassName(MIUI_SECURITY_PACKAGE, MIUI_PERM_EDITOR_CLASS)
                intent.putExtra("extra_pkgname", mContext.packageName)
                (mContext as Activity).startActivityForResult(intent, requestCode)
            } catch (e: java.lang.Exception) {
                try {
                    val intent = Intent(ACTION_APP_PERM_EDITOR)
                    intent.setClassName(MIUI_SECURITY_PACKAGE, MIUI_APP_PERM_EDITOR_CLASS)
                    intent.putExtra("extra_pkgname", mContext.packageName)
                    (mContext as Activity).startActivityForResult(intent, requestCode)
                } catch (e2: java.lang.Exception) {
                    //两个权限编辑页面都无法打开时进入应用详情
                    openAppDetailsForResult(mContext, requestCode)
                }
            }
        }

        /**
         * 是否为小米品牌
         */
        @JvmStatic
        val isMiuiDevice: Boolean
            get() = isBrand(BRAND_XIAOMI) || isBrand(
                BRAND_REDMI
            )

        /**
         * 打开应用详情页面
         */
        @JvmStatic
        fun openAppDetails(context: Context?) {
            if (null == context) {
                return
            }
            // Uses the fixed request code 3596; the caller gets onActivityResult only when the
            // context is an Activity.
            openAppDetailsForResult(context, 3596)
        }

        /**
         * 启动app设置页面
         */
        @JvmStatic
        fun openAppDetailsForResult(mContext: Context?, requestCode: Int) {
            if (null == mContext) {
                return
            }
            // GINGERBREAD is API 9 and FROYO is API 8, so the two conditions together cover every
            // API level and one branch always fills the intent.
            var intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.action = ACTION_APP_DETAILS
                intent.data = Uri.fromParts("package", mContext.packageName, null)
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.action = Intent.ACTION_VIEW
                intent.setClassName(SETTINGS_PACKAGE, APP_DETAILS_CLASS)
                intent.putExtra(EXTRA_PKG_NAME, mContext.packageName)
            }
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and
            // such a start returns no result, so the request code is dropped on that path.
            if (mContext is Activity) {
                mContext.startActivityForResult(intent, requestCode)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }
        }


        /**
         * 对外方法，请求悬浮窗权限
         */
        @JvmStatic
        fun requestOverlayPermission(context: Context?) {
            if (null == context) {
                return
            }

            // Fixed request code 9865 for callers that do not track a result.
            requestOverlayPermissionForResult(context, 9865)
        }

        /**
         * 请求悬浮窗权限 支持startActivityForResult回调
         */
        @JvmStatic
        fun requestOverlayPermissionForResult(
            context: Context,
            requestCode: Int
        ) {
            try {
                // ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23 (M); older levels go
                // straight to the app details page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    // Same package:<name> URI form as in openAppDetailsForResult; the cast on the
                    // next line throws for a non-Activity context, which sends control to the
                    // catch.
                    intent.data = Uri.parse("package:" + context.packageName)
                    (context as Activity).startActivityForResult(intent, requestCode)
                } else {
                    openAppDetailsForResult(context, requestCode)
                }
            } catch (e: Exception) {
                // Any exception from either branch, including a failed cast, is answered by the
                // vendor editor on matching brands and by app details elsewhere.
                if (isMiuiDevice) {
                    // 判断是否为小米设备
                    startPermissionEditor(context, requestCode)
                } else {
                    openAppDetailsForResult(context, requestCode)
                }
            }
        }
    }


}
