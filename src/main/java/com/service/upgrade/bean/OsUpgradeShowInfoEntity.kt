/*
 * Holds the version name, rate, change text and dialog type shown together.
 */
package com.service.upgrade.bean

class OsUpgradeShowInfoEntity(
        var newVersionName: String,
        var upgradeRate: String,
        var changeDesc: String,
        var dialogType: Int
)
