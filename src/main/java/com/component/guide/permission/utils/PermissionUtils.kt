/*
 * Reports whether various permissions are granted, and each check turns failures into a fixed
 * default. The app-op checks call AppOpsManager.checkOpNoThrow(int, int, String) by reflection
 * with a numeric op, the current uid and the package name. Two methods read a state column from a
 * content provider, filtered by package name, and fall back to 1. The rest use public APIs or a
 * stored flag.
 */
package com.component.guide.permission.utils

import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import com.component.guide.permission.mmkv.PMmkvUtil

class PermissionUtils {

    fun canShowLockView(context: Context): Boolean {
        var isMiuiSetting = false
        var ops: AppOpsManager? = null
        // Below KITKAT ops stays null, so ops!! throws and the catch leaves the result false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        }
        try {
            val cls: Class<*> = ops!!.javaClass
            val clsArray = arrayOfNulls<Class<*>>(3)
            clsArray[0] = Int::class.javaPrimitiveType
            clsArray[1] = Int::class.javaPrimitiveType
            clsArray[2] = String::class.java
            // If this overload is missing on the device, getMethod throws and the result stays
            // false.
            val method =
                cls.getMethod("checkOpNoThrow", *clsArray)
            val op = 10020
            val result = method.invoke(ops, op, Process.myUid(), context.packageName)
            // 0 equals AppOpsManager.MODE_ALLOWED, so only that mode gives true.
            isMiuiSetting = result as Int == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isMiuiSetting
    }

    /**
     * 获取vivo系统锁屏权限状态
     *
     * @param context
     */
    fun getVivoLockStatus(context: Context): Int {
        val pkgname = context.packageName
        val appinfo =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action")
        try {
            // A null cursor returns 1 before any row is read.
            val cursor = context.contentResolver.query(
                appinfo, null, "pkgname = ?",
                arrayOf(pkgname), null
            ) ?: return 1
            return if (cursor != null && cursor.moveToFirst()) {
                try {
                    // Only the first matching row is read. If the currentstate column is missing,
                    // getColumnIndex returns -1 and getInt throws; finally still closes the
                    // cursor, and the catch falls through to 1.
                    cursor.getInt(cursor.getColumnIndex("currentstate"))
                } finally {
                    cursor.close()
                }
            } else {
                cursor?.close()
                1
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        // Callers cannot tell a failed or empty query apart from a stored state of 1.
        return 1

    }

    /**
     * 获取vivo系统是否允许后台弹出界面
     * @param context
     */
    fun getvivoBgStartActivityPermissionStatus(context: Context): Int {
        val packageName = context.packageName
        val uri =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        try {
            val cursor =
                context.contentResolver.query(uri, null, "pkgname = ?", arrayOf(packageName), null)
            // Same flow as getVivoLockStatus on the start_bg_activity path, except that a null
            // cursor goes to the else branch and yields 1.
            return if (cursor != null && cursor.moveToFirst()) {
                try {
                    cursor.getInt(cursor.getColumnIndex("currentstate"))
                } finally {
                    cursor.close()
                }
            } else {
                cursor?.close()
                1
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return 1

    }

    fun isAllowedBackPopPermission(context: Context): Boolean {
        // The cast is outside the try, so a null service throws to the caller. Reflection failures
        // inside the try return false without logging.
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val method = manager.javaClass
                .getMethod(
                    "checkOpNoThrow", *arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java
                    )
                )
            val op = 10021
            // Op 10021 differs from the 10020 used by the lock checks, and the result is true only
            // when the mode equals MODE_ALLOWED.
            return method.invoke(manager, op, Process.myUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            return false
        }
    }

    fun isLockScreenPermissionEnabled(context: Context): Boolean {
        var manager: AppOpsManager? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        }
        // Runs the same op 10020 check as canShowLockView and gives the same answer.
        return try {
            val result = manager!!.javaClass
                .getMethod(
                    "checkOpNoThrow", *arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java
                    )
                )
                .invoke(manager, 10020, Process.myUid(), context.packageName)
            result as Int == 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isOpenBatteryPermission(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Before M this returns false, so older devices always report that battery optimisation is
        // not ignored.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
        } else false
    }

    fun isOpenPermission(type: String): Boolean {
        // Reflects only a flag stored under the key type, not the live system state, with false
        // passed as the default.
        return PMmkvUtil.instance.getBoolean(type, false)
    }

    /**
     * 判断 悬浮窗口权限是否打开
     * @param context
     * @return true 允许  false禁止
     */
    fun isOpenToastPermission(context: Context): Boolean {
        // Before M this returns false without querying the system.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else false
    }

    companion object {
        /**
         * Each access reads InstanceHelper.instance, so all callers share one object as long as
         * that var is not reassigned.
         */
        val instance: PermissionUtils
            get() = InstanceHelper.instance
    }

    object InstanceHelper {
        var instance = PermissionUtils()
    }
}
