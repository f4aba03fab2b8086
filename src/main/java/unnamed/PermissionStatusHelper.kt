/*
 * Builds a new map on every read of permissionStatus. The map holds five permission states taken
 * from PermissionHelper, each stored under a fixed key. Every value is one of four labels. "没拿到"
 * means the helper's state map was empty. "开" and "关" stand for true and false. "不需要" means that
 * permission has no entry in a non-empty map.
 */
package unnamed

import com.component.guide.permission.helper.PermissionHelper
import com.component.guide.permission.key.PermissionType

class PermissionStatusHelper {
    companion object {
        val permissionStatus : HashMap<String,Any?>
            get() {
                val permissionState = PermissionHelper.getInstance().getPermissionState()
                var ziqidong = "没拿到"
                var diaochi = "没拿到"
                var houtai = "没拿到"
                var xuanfu = "没拿到"
                var suoping = "没拿到"
                // When the state map is empty, all five values keep their initial label.
                if (permissionState.isNotEmpty()) {
                    // also returns the non-null Boolean itself, so the elvis branch runs only when
                    // the key is missing or mapped to null, not when the value is false.
                    permissionState[PermissionType.SELFSTARTING]?.also {
                        ziqidong = if (it) "开" else "关"
                    } ?: kotlin.run {
                        ziqidong = "不需要"
                    }
                    permissionState[PermissionType.BATTERYOPTIMIZATION]?.also {
                        diaochi = if (it) "开" else "关"
                    } ?: kotlin.run {
                        diaochi = "不需要"
                    }
                    permissionState[PermissionType.POPUPBACKGROUND]?.also {
                        houtai = if (it) "开" else "关"
                    } ?: kotlin.run {
                        houtai = "不需要"
                    }
                    permissionState[PermissionType.FLOATINGWINDOW]?.also {
                        xuanfu = if (it) "开" else "关"
                    } ?: kotlin.run {
                        xuanfu = "不需要"
                    }
                    permissionState[PermissionType.LOCKSCREEN]?.also {
                        suoping = if (it) "开" else "关"
                    } ?: kotlin.run {
                        suoping = "不需要"
                    }
                }

                // All five keys are always present, and the map is new on each call.
                return hashMapOf(
                    "quanxian_ziqidong" to ziqidong,
                    "quanxian_dianchi" to diaochi,
                    "quanxian_houtai" to houtai,
                    "quanxian_xuanfu" to xuanfu,
                    "quanxian_suoping" to suoping
                )
            }
    }
}
