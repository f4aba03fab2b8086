/*
 * Detects Huawei/Harmony and OPPO system versions and keeps the list of permissions to request,
 * all on one shared instance reached through getInstance. Version parsing reads Build.DISPLAY,
 * plus reflection for Huawei, and caches the result in fields. The permission list is held in
 * memory and also saved as JSON in MMKV under "permission_list". getPermissionState reads that
 * list back together with each permission's saved boolean.
 */
package com.component.guide.permission.helper

import android.os.Build
import android.text.TextUtils
import com.component.guide.permission.execute.huawei.HVERSION
import com.component.guide.permission.execute.huawei.HVERSION.*
import com.component.guide.permission.execute.oppo.OVERSION
import com.component.guide.permission.key.PermissionType
import com.component.guide.permission.mmkv.PMmkvUtil
import com.component.guide.permission.utils.PGsonUtils

class PermissionHelper {

    companion object Companion{
        fun getInstance() = InstanceHelper.instance
    }

    object InstanceHelper{
        var instance = PermissionHelper()
    }

    private var mHVERSION: HVERSION? = null
    private var mOVERSION: OVERSION? = null
    var isRequestSystemUi = false
    /**
     * Set by setPermissionList. When it is null or empty, getPermissionState falls back to the
     * stored JSON list.
     */
    private var permissionList: List<String>? = null

    /**
     * 获取EMUI版本号
     */
    fun getEMUI(): String {
        var emuiVersion: String
        val c = Class.forName("android.os.SystemProperties")
        val get = c.getDeclaredMethod("get", String::class.java)
        // Reads the system property through reflection. No exception is caught here, so any
        // failure reaches the caller.
        emuiVersion = get.invoke(c, "ro.build.version.emui") as String
        // Keeps only the text after the first underscore, so "EmotionUI_8.0.0" becomes "8.0.0". A
        // value without "_" is returned unchanged.
        if (emuiVersion.contains("_", true)) {
            val startIndex = emuiVersion.indexOf("_")
            emuiVersion = emuiVersion.substring(startIndex + 1, emuiVersion.length)
        }
        return emuiVersion
    }

    /**
     * 获取华为版本号
     */
    fun getHuaweiVersion(): HVERSION? {
        // Once set, including to DEFAULT, the parsing below is skipped for the rest of this
        // instance's life.
        if (mHVERSION != null) {
            return mHVERSION
        }
        val build = Build.DISPLAY
        val model = Build.MODEL
        // Takes the text after the first space, so "EMUI 9.1.0" gives "9.1.0". With no space,
        // indexOf returns -1 and the whole string is kept.
        val prefix = build.substring(build.indexOf(" ") + 1, build.length)
        if (isHarmonyOs()) {
            // The first matching prefix wins. A "9" prefix maps to V9 even on Harmony, and a "2"
            // prefix depends on whether the model starts with "C", ignoring case.
            if (prefix.startsWith("10")) mHVERSION = HARMONY_V10 else if (prefix.startsWith("9")) mHVERSION = V9 else if (prefix.startsWith("4")) mHVERSION = HARMONY_V4 else if (prefix.startsWith("3")) mHVERSION = HARMONY_V3 else if (prefix.startsWith("2")) {
                mHVERSION = if (model.startsWith("C", true)) HARMONY_V2C else HARMONY_V2
            }
        } else {
            if (prefix.startsWith("10")) mHVERSION = V10 else if (prefix.startsWith("9")) mHVERSION = V9 else if (prefix.startsWith("8")) mHVERSION = V8 else if (prefix.startsWith("7")) mHVERSION = V7 else if (prefix.startsWith("6")) mHVERSION = V6 else if (prefix.startsWith("5")) mHVERSION = V5 else if (prefix.startsWith("4.0")) mHVERSION = V4_0 else if (prefix.startsWith("4.1")) mHVERSION = V4_1 else if (prefix.startsWith("3")) mHVERSION = V3 else {
                // EMUI版本分支
                val version = getEMUI()
                // Used only when no display prefix matched. Only EMUI versions starting with 4, 5
                // or 8 are mapped, and anything else falls to DEFAULT.
                if (version.startsWith("4")) mHVERSION = HVERSION.EMUI4 else if (version.startsWith("5")) mHVERSION = HVERSION.EMUI5 else if (version.startsWith("8")) mHVERSION = HVERSION.EMUI8
            }
        }
        //版本分支未定义,设置为默认版本
        if (mHVERSION == null) mHVERSION = DEFAULT
        return mHVERSION
    }

    /**
     * 获取oppo版本号
     */
    fun getOppoVersion(): OVERSION? {
        if (mOVERSION != null) {
            return mOVERSION
        }
        val display = Build.DISPLAY
        if (display != null) {
            // Splits on underscores and drops trailing empty pieces, so "X_11_A.20" leaves "A.20"
            // as the last piece.
            val split = display.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val lastString = split[split.size - 1]
            // "A" is tested before "C", so a piece containing both gives VA. A piece with neither
            // leaves the field null, so null is returned and parsing repeats on the next call.
            when {
                lastString.contains("A") -> {
                    mOVERSION = OVERSION.VA
                }
                lastString.contains("C") -> {
                    mOVERSION = OVERSION.VC
                }
            }
        } else {
            mOVERSION = OVERSION.DEFAULT
        }
        return mOVERSION
    }

    /**
     * 获取权限名称
     */
    fun getPermissionName(type: String): String {
        return when (type) {
            PermissionType.SELFSTARTING -> "自启动"
            PermissionType.BATTERYOPTIMIZATION -> "忽略电池优化"
            PermissionType.QUICKFREEZING -> "电池速冻"
            PermissionType.LOCKSCREEN -> "锁屏显示"
            PermissionType.POPUPBACKGROUND -> "后台弹出页面"
            PermissionType.FLOATINGWINDOW -> "悬浮窗"
            PermissionType.BANNERNOTIFICATION -> "提醒通知"
            else -> "未知"
        }
    }

    /**
     * 获取权限状态
     *
     */
    fun getPermissionState(): Map<String, Boolean> {
        val permissionStates: MutableMap<String, Boolean> = HashMap()
        val permissionListMmkv: List<String>?
        val permissionListString = PMmkvUtil.instance.getString("permission_list")
        if (!TextUtils.isEmpty(permissionListString)) {
            permissionListMmkv = PGsonUtils.instance.fromJsonArray(permissionListString, String::class.java)
        } else {
            permissionListMmkv = null
        }
        // The in-memory list wins whenever it has entries. The stored list is used only when the
        // in-memory list is empty, and each state is read under the permission string itself as
        // the key.
        if (permissionList.isNullOrEmpty()) {
            if (permissionListMmkv != null && !permissionListMmkv.isEmpty()) {
                for (result in permissionListMmkv) {
                    permissionStates[result] = PMmkvUtil.instance.getBoolean(result)
                }
            }
        } else {
            permissionList?.forEach { result ->
                permissionStates[result] = PMmkvUtil.instance.getBoolean(result)
            }
        }
        return permissionStates
    }

    fun isHarmonyOs(): Boolean {
        return try {
            // Any Throwable, such as this class being absent, yields false.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            osBrand.toString().contains("harmony", true)
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 设置需要请求的权限列表
     */
    fun setPermissionList(permissionList: ArrayList<String>) {
        // Writes the list under the same key that getPermissionState reads back.
        this.permissionList = permissionList
        val permission = PGsonUtils.instance.toJson(permissionList)
        PMmkvUtil.instance.putString("permission_list", permission)
    }


}
