/*
 * Huawei and Honor variant of the permission guide. getVersion stores the system version that
 * PermissionHelper reports in mHVersion. Each of the seven permission overrides first runs the
 * base implementation, then calls startActivity with the HUAWEI vendor key and the key of its own
 * permission.
 */
package com.component.guide.permission.execute.huawei

import android.content.Context

import com.component.guide.permission.base.BasePermission
import com.component.guide.permission.helper.PermissionHelper
import com.component.guide.permission.key.PermissionType

/**
 * 华为/荣耀权限引导：打开 path.json 中 HUAWEI 对应的系统设置页
 */
class HuaweiPermissionExecute(context: Context, source: String) : BasePermission(context, source) {

    /**
     * This stays null until getVersion runs, and nothing in this class reads it.
     */
    var mHVersion: HVERSION? = null

    override fun getVersion() {
        mHVersion = PermissionHelper.getInstance().getHuaweiVersion()
    }

    override fun selfStartingP() {
        // The base call runs before the settings page is opened, in every override.
        super.selfStartingP()
        // The vendor key and the permission key together pick the page to open. The other six
        // overrides differ only in the second key.
        startActivity(PermissionType.HUAWEI, PermissionType.SELFSTARTING)
    }

    override fun quickFreezingP() {
        super.quickFreezingP()
        startActivity(PermissionType.HUAWEI, PermissionType.QUICKFREEZING)
    }

    override fun batteryOptimizationP() {
        super.batteryOptimizationP()
        startActivity(PermissionType.HUAWEI, PermissionType.BATTERYOPTIMIZATION)
    }

    override fun bannerNotificationP() {
        super.bannerNotificationP()
        startActivity(PermissionType.HUAWEI, PermissionType.BANNERNOTIFICATION)
    }

    override fun lockScreenP() {
        super.lockScreenP()
        startActivity(PermissionType.HUAWEI, PermissionType.LOCKSCREEN)
    }

    override fun popUpBackgroundP() {
        super.popUpBackgroundP()
        startActivity(PermissionType.HUAWEI, PermissionType.POPUPBACKGROUND)
    }

    override fun floatingWindowP() {
        super.floatingWindowP()
        startActivity(PermissionType.HUAWEI, PermissionType.FLOATINGWINDOW)
    }
}
