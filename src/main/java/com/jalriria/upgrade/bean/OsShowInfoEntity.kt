/*
 * Holds the text and dialog type shown for a new version.
 */
package com.jalriria.upgrade.bean

class OsShowInfoEntity(var newVersionName: String?, var upgradeRate: String, var changeDesc: String?, var dialogType: Int)
