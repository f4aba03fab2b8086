/*
 * Routes permission-guide requests to an executor chosen by the device ROM. Each public call first
 * checks whether the executor kept in basePermission was built for the same Context object and an
 * equal source. If not, getPermissionExecute builds and stores a new one, and then the matching
 * step runs on it. The single instance is shared, so all callers see one kept executor.
 */
package com.component.guide.permission.port

import android.content.Context
import com.component.guide.permission.base.BasePermission
import com.component.guide.permission.execute.defaults.DefaultPermissionExecute
import com.component.guide.permission.execute.huawei.HuaweiPermissionExecute
import com.component.guide.permission.execute.oppo.OppoPermissionExecute
import com.component.guide.permission.execute.vivo.VivoPermissionExecute
import com.component.guide.permission.execute.xiaomi.XiaomiPermissionExecute
import com.component.guide.permission.utils.RomUtils

class PermissionPort {
    companion object {

        val instance: PermissionPort
            get() = InstanceHelper.permissionPort


    }

    object InstanceHelper {
        /**
         * Created when InstanceHelper is first touched, which happens on the first read of
         * instance.
         */
        val permissionPort = PermissionPort()
    }

    /**
     * Set by the calls below and kept while they come from the same context and source.
     */
    var basePermission: BasePermission? = null
    /**
     * Checks run in order and the first true one wins, so a device flagged both Huawei and MIUI
     * gets the Huawei executor. Honor also gets the Huawei executor, and a ROM that none of the
     * checks match gets the default one.
     */
    private fun getPermissionExecute(context: Context, source: String) {
        val romUtils = RomUtils.instance
        basePermission = if (romUtils.isHuawei) {
            HuaweiPermissionExecute(context, source)
        } else if (romUtils.isHonor) {
            HuaweiPermissionExecute(context, source)

        } else if (romUtils.isMIUI) {
            XiaomiPermissionExecute(context, source)

        } else if (romUtils.isOppo) {
            OppoPermissionExecute(context, source)

        } else if (romUtils.isVivo) {
            VivoPermissionExecute(context, source)

        } else {
            DefaultPermissionExecute(context, source)


        }
    }

    /** Whether the kept executor was built for this context and source. */
    private fun isKeptFor(context: Context, source: String) =
        basePermission?.mContext === context && basePermission?.mSource == source

    /**
     * @Description: 1、自启动
     *
     * source:来源标识
     */
    fun selfStartingP(context: Context, source: String) {
        // The executor is built again when the context or source differs from the kept one's.
        if (!isKeptFor(context, source)) {
            // Example: selfStartingP(a, "x") then lockScreenP(a, "x") reuse one executor, but
            // lockScreenP(b, "x") with another Context object, even of the same class, replaces
            // it, since the context check uses identity.
            getPermissionExecute(context, source)
        }
        // Not skipped after the check: either the kept executor matched, which needs it non-null,
        // or one was just stored.
        basePermission?.selfStartingP()
    }


    /**
     * @Description: 2、锁屏显示
     *
     * source:来源标识
     */
    fun lockScreenP(context: Context, source: String) {
        if (!isKeptFor(context, source)) {
            getPermissionExecute(context, source)
        }
        basePermission?.lockScreenP()
    }


    /**
     * @Description: 3、后台弹出界面
     * source:来源标识
     */
    fun popUpBackgroundP(context: Context, source: String) {
        if (!isKeptFor(context, source)) {
            getPermissionExecute(context, source)
        }
        basePermission?.popUpBackgroundP()
    }

    /**
     * @Description: 4、不受电池管理影响
     *source:来源标识
     */
    fun batteryOptimizationP(context: Context, source: String) {
        if (!isKeptFor(context, source)) {
            getPermissionExecute(context, source)
        }
        basePermission?.batteryOptimizationP()
    }

    /**
     * @Description: 5、后台快速冻结
     * source:来源标识
     */
    fun quickFreezingP(context: Context, source: String) {
        if (!isKeptFor(context, source)) {
            getPermissionExecute(context, source)
        }
        basePermission?.quickFreezingP()
    }

    /**
     * @Description:  6、通知横幅提示
     * source:来源标识
     */
    fun bannerNotificationP(context: Context, source: String) {
        if (!isKeptFor(context, source)) {
            getPermissionExecute(context, source)
        }
        basePermission?.bannerNotificationP()
    }


    /**
     * @Description: 7、浮窗权限
     * source:来源标识
     */
    fun floatingWindowP(context: Context, source: String) {
        if (!isKeptFor(context, source)) {
            getPermissionExecute(context, source)
        }
        basePermission?.floatingWindowP()

    }


}
