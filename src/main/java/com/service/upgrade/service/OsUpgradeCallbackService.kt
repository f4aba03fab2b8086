/*
 * Declares a nullable title, content, version and URL that an ARouter provider supplies for an
 * upgrade.
 */
package com.service.upgrade.service

import com.alibaba.android.arouter.facade.template.IProvider

interface OsUpgradeCallbackService : IProvider {
    fun getUpgradeTitle(): String?
    fun getUpgradeContent(): String?
    fun getUpgradeVersion():String?
    fun getUpgradeUrl():String?
}
