/*
 * Names brand and permission-category labels, each string equal to its property name.
 */
package com.component.guide.permission.key

object PermissionType {
    /**
     * Being var, any code can reassign these at runtime, and later readers see the new value.
     */
    var HUAWEI: String = "HUAWEI"

    var OPPO: String = "OPPO"

    var SELFSTARTING: String = "SELFSTARTING"

    var BATTERYOPTIMIZATION: String = "BATTERYOPTIMIZATION"

    var QUICKFREEZING: String = "QUICKFREEZING"

    var LOCKSCREEN: String = "LOCKSCREEN"

    var POPUPBACKGROUND: String = "POPUPBACKGROUND"

    var FLOATINGWINDOW: String = "FLOATINGWINDOW"

    var BANNERNOTIFICATION: String = "BANNERNOTIFICATION"
}
