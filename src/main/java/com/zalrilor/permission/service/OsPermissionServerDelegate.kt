/*
 * Declares the runtime permission service looked up as an IProvider. It covers requests made for
 * an activity (with a tag) or for a fragment and answered through an optional callback, checks of
 * one permission, and attaching or detaching an activity.
 */
package com.zalrilor.permission.service

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.PermissionCallback

/** The runtime permission service (/server/permission): ask for permissions and check them. */
interface OsPermissionServerDelegate : IProvider {
    /**
     * permissions is a vararg, so several can be asked for in one call, and the callback may be
     * null.
     */
    fun requestPermissions(fragmentActivity: FragmentActivity, tag: String?, callback: PermissionCallback?, vararg permissions: String)
    fun requestPermissionsForFragment(fragment: Fragment, callback: PermissionCallback?, vararg permissions: String)
    fun attachActivity(activity: Activity)
    fun detachActivity(activity: Activity)
    fun hasPermissionForFragment(fragment: Fragment, permission: String): Boolean
    fun hasPermissionForActivity(fragmentActivity: FragmentActivity, tag: String?, permission: String): Boolean
}
