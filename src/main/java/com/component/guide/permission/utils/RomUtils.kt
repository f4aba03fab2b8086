/*
 * Works out the device vendor by comparing fixed lowercase names against Build.BRAND and
 * Build.MANUFACTURER, and reads the host app's icon and label through PackageManager. One shared
 * instance is reached through the companion's instance getter, which returns the object kept in
 * InstanceHelper. Each vendor property recomputes its answer through isROM on every read, and the
 * Huawei check also counts Honor devices.
 */
package com.component.guide.permission.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

class RomUtils {
    private val ROM_HUAWE = "huawei"
    private val ROM_HONOR = "honor"
    private val ROM_MIUI = "xiaomi"
    private val ROM_VIVO = "vivo"
    private val ROM_OPPO = "oppo"

    companion object {
        val instance: RomUtils
            get() = InstanceHelper.romUtils
    }

    object InstanceHelper {
        var romUtils = RomUtils()
    }

    /**
     * Returns true when any given name equals either the brand or the manufacturer, ignoring case.
     * For example, brand "HONOR" matches "honor". An empty argument list returns false, and any
     * exception is printed and treated as no match.
     */
    private fun isROM(vararg roms: String): Boolean {
        try {
            val rom = Build.BRAND
            val manufacturer = Build.MANUFACTURER
            for (tmp in roms) {
                if (tmp.equals(rom, ignoreCase = true) || tmp.equals(manufacturer, ignoreCase = true)) {
                    return true
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return false
    }

    fun getAppIcon(context: Context): Drawable {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        return packageManager.getApplicationIcon(applicationInfo)
    }

    fun getAppName(context: Context): String {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        return packageManager.getApplicationLabel(applicationInfo).toString()
    }

    val isHonor: Boolean
        get() = isROM(ROM_HONOR)

    /**
     * True for Huawei or Honor, so isHuawei and isHonor can both be true on the same device.
     */
    val isHuawei: Boolean
        get() = isROM(ROM_HUAWE) || isHonor

    val isMIUI: Boolean
        get() = isROM(ROM_MIUI)

    val isOppo: Boolean
        get() = isROM(ROM_OPPO)

    val isVivo: Boolean
        get() = isROM(ROM_VIVO)
}
