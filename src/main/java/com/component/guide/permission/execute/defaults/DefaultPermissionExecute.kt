/*
 * Fallback guide that, for every permission kind, runs the BasePermission step first and then
 * opens the general system Settings screen, not a page specific to that permission. getVersion
 * does nothing here. Each launch uses a safe call, so nothing is started when mContext is null.
 */
package com.component.guide.permission.execute.defaults

import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.component.guide.permission.base.BasePermission

/**
 * 默认权限引导实现类
 */
class DefaultPermissionExecute(context: Context, source: String) : BasePermission(context, source) {

    override fun getVersion() {
    }

    override fun popUpBackgroundP() {
        // The base implementation runs before the Settings screen is launched.
        super.popUpBackgroundP()
        val intent = Intent(Settings.ACTION_SETTINGS)
        // NEW_TASK lets startActivity work even when mContext is an application or service context
        // rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext?.startActivity(intent)
    }

    override fun floatingWindowP() {
        super.floatingWindowP()
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext?.startActivity(intent)
    }

    override fun lockScreenP() {
        super.lockScreenP()
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext?.startActivity(intent)
    }

    override fun bannerNotificationP() {
        // Same pattern as the other overrides: base step, then generic Settings.
        super.bannerNotificationP()
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext?.startActivity(intent)
    }

    override fun batteryOptimizationP() {
        super.batteryOptimizationP()
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext?.startActivity(intent)
    }

    override fun selfStartingP() {
        // Self-starting also falls back to the generic Settings screen.
        super.selfStartingP()
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext?.startActivity(intent)
    }
}
