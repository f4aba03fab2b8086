/*
 * Handles runtime permission requests and checks for activities and fragments. A single cached
 * PermissionHelper serves both paths: each call reuses it, or replaces it with one bound to the
 * given target when the helper's own check says it belongs elsewhere. Each callback is wrapped
 * before it is set on the helper. Activity attach and detach go to the PermissionManager
 * singleton.
 */
package com.jalriria.component.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.permission.service.OsPermissionServerDelegate
import unnamed.PermissionCallback
import unnamed.PermissionHelper
import unnamed.PermissionManager

/**
 * @Describe：权限申请代理实现类
 */
@Route(path = "/server/permission")
class OsPermissionServerDelegateImp : OsPermissionServerDelegate {
    /**
     * Created lazily, and replaced whenever a request or check targets a different fragment or
     * activity, so a fragment call can replace the helper an activity call made, and the reverse.
     */
    private var permissionHelper: PermissionHelper? = null

    override fun init(context: Context?) {
    }

    /**
     * With a null fragment, an existing helper is kept as it is, even one bound to an activity,
     * and a plain helper is built only when none exists.
     */
    private fun fragmentHelper(fragment: Fragment? = null): PermissionHelper {
        if (fragment == null) {
            if (permissionHelper == null) {
                permissionHelper = PermissionHelper()
            }
        } else {
            // the existing helper is reused unless the check asks for a new one
            if (permissionHelper == null || permissionHelper!!.isNotForFragment(fragment)) {
                permissionHelper = PermissionHelper(fragment)
            }
        }
        return permissionHelper!!
    }

    /**
     * This mirrors fragmentHelper, but it binds the helper to an activity and tests it with
     * isNotForActivity.
     */
    private fun activityHelper(activity: FragmentActivity?): PermissionHelper {
        if (activity == null) {
            if (permissionHelper == null) {
                permissionHelper = PermissionHelper()
            }
        } else {
            // the existing helper is reused unless the check asks for a new one
            if (permissionHelper == null || permissionHelper!!.isNotForActivity(activity)) {
                permissionHelper = PermissionHelper(activity)
            }
        }
        return permissionHelper!!
    }

    override fun requestPermissions(
        fragmentActivity: FragmentActivity,
        tag: String?,
        callback: PermissionCallback?,
        vararg permissions: String
    ) {
        // Any exception is printed and swallowed, so the callback may never be called.
        try {
            val helper = activityHelper(fragmentActivity)
            // The callback is set before the request, so results from this request go through this
            // wrapper.
            helper.setCallback(PermissionCallbackProxy(callback))
            helper.requestPermissions(*permissions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun requestPermissionsForFragment(
        fragment: Fragment,
        callback: PermissionCallback?,
        vararg permissions: String
    ) {
        try {
            val helper = fragmentHelper(fragment)
            // The fragment path wraps callbacks with PermissionCallbackWrapper; it forwards them
            // the same way PermissionCallbackProxy does.
            helper.setCallback(PermissionCallbackWrapper(callback))
            helper.requestPermissions(*permissions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachActivity(activity: Activity) {
        PermissionManager.getInstance().attach(activity)
    }

    override fun detachActivity(activity: Activity) {
        PermissionManager.getInstance().detach(activity)
    }

    override fun hasPermissionForFragment(fragment: Fragment, permission: String): Boolean {
        // Checking a permission can replace the cached helper as a side effect.
        return fragmentHelper(fragment).hasPermission(permission)
    }

    override fun hasPermissionForActivity(
        fragmentActivity: FragmentActivity,
        tag: String?,
        permission: String
    ): Boolean {
        // The tag is not used for the check.
        return activityHelper(fragmentActivity).hasPermission(permission)
    }
}
