/*
 * Static helpers that report overlay and background-start permission state. Each returns a
 * fallback value instead of throwing when the context is null or a lookup fails. canShowOverlay
 * picks its check by SDK level: the platform Settings API from M upward, the reflective app-op
 * query in checkOverlayOp on KITKAT up to M, and plain true below that. The other two queries read
 * app-op or content-provider state directly and do not depend on each other.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process

class OverlayPermissionUtils {
    companion object {

        /**
         * 使用反射进行 二次确保
         */
        @JvmStatic
        fun checkOverlayOp(context: Context?): Boolean {
            if (context == null) {
                return false
            }

            try {
                // A missing service ends the check as not allowed.
                val manager = context.getSystemService(Context.APP_OPS_SERVICE) ?: return false
                val cls: Class<*> = manager.javaClass
                // getMethod needs a public method with exactly this (int, int, String) signature;
                // if there is none, the exception is caught below and the result is false.
                val method = cls.getMethod(
                    "checkOp",
                    Int::class.java,
                    Int::class.java,
                    String::class.java
                )
                if (method != null) {
                    val result = method.invoke(
                        manager,
                        24,
                        Binder.getCallingUid(),
                        context.packageName
                    )
                    // Only a result of 0 counts as permitted; any other mode returns false.
                    return (result as Int == 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached after any caught exception from the lookup, the invoke or the cast.
            return false
        }

        /**
         * 查询 vivo 权限管理器中本应用的后台启动界面状态，查询不到时返回 1
         */
        @JvmStatic
        fun getBackgroundActivityState(context: Context?): Int {
            // A null context gets the same 1 as a failed lookup, so callers cannot tell the two
            // apart.
            if (context == null) {
                return 1
            }

            val pkg = context.packageName

            try {
                val uri =
                    Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
                // The package name is passed as a bound selection argument matched against the
                // pkgname column.
                val cursor = context.contentResolver.query(
                    uri,
                    null,
                    "pkgname = ?",
                    arrayOf(pkg),
                    null
                )
                if (cursor != null) cursor.use {
                    if (cursor.moveToFirst()) {
                        // Only the first matching row's currentstate is read; any later rows are
                        // ignored.
                        val result = cursor.getInt(cursor.getColumnIndex("currentstate"))
                        cursor.close()
                        return result
                    } else {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Reached when the query gives no cursor, finds no rows, or throws.
            return 1
        }

        /**
         * 通过反射调用 checkOpNoThrow 检查编号为 10021 的操作是否被允许
         */
        @JvmStatic
        fun checkOpNoThrowAllowed(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager


            try {
                val method = manager.javaClass.getMethod(
                    "checkOpNoThrow",
                    Int::class.java,
                    Int::class.java,
                    String::class.java
                );
                // Uses this process's own uid, unlike checkOverlayOp, which passes the calling
                // uid.
                val result = method.invoke(
                    manager,
                    10021,
                    Process.myUid(),
                    context.packageName
                );
                // Only MODE_ALLOWED counts, so any other mode yields false.
                return (result as Int == AppOpsManager.MODE_ALLOWED);
            } catch (e: Exception) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * For example, on API 23 or higher the answer comes from Settings.canDrawOverlays alone,
         * and the reflective check is never run.
         */
        @JvmStatic
        fun canShowOverlay(mContext: Context?): Boolean {
            if (mContext == null) {
                return false
            }

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                android.provider.Settings.canDrawOverlays(mContext);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                checkOverlayOp(mContext);
            } else {
                true
            }
        }

    }
}
