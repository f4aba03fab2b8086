package com.component.guide.permission.plug

/**
 * The permission guides of a phone vendor: each opens (or guides to) the setting of one permission.
 */
abstract class PermissionPlugin {
    abstract fun selfStartingP()
    abstract fun quickFreezingP()
    abstract fun batteryOptimizationP()
    abstract fun bannerNotificationP()
    abstract fun lockScreenP()
    abstract fun popUpBackgroundP()
    abstract fun floatingWindowP()
}
