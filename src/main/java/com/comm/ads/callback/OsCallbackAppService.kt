/*
 * ARouter provider interface through which ad code asks the host app for downloads, navigation,
 * web pages, sharing, mini programs and lookups. Most methods carry defaults: empty bodies, null
 * lookups, a status of 0, and true for each ad-position check. An implementer therefore only has
 * to supply openPathWithExtras, openTab, loadUrl and what IProvider itself declares.
 */
package com.comm.ads.callback

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.comm.ads.core.commbean.OsCommYywExtra
import unnamed.DownloadCallback

interface OsCallbackAppService : IProvider {
    fun downloadApp(url: String, silent: Boolean, install: Boolean) {
    }

    fun getPathData(path: String?): Any? = null

    fun getParams(): Any? = null

    fun getAppContext(): Context? = null

    /**
     * All four position checks return true by default, so a provider that does not override them
     * reports every position as visible, enabled, ready and loaded.
     */
    fun isAdPositionVisible(adPosition: String): Boolean = true

    fun isAdPositionEnabled(adPosition: String): Boolean = true

    fun isAdPositionReady(adPosition: String): Boolean = true

    fun isAdPositionLoaded(adPosition: String): Boolean = true

    fun getAdPositionKey(position: String): String? = null

    fun openPathWithExtras(extra: List<OsCommYywExtra>?, path: String?)

    fun openTab(extra: List<OsCommYywExtra>?, tabName: String?)

    fun openWebPage(activity: Activity?, title: String?, linkUrl: String?, extra: List<OsCommYywExtra>?) {
    }

    fun openAdLink(title: String?, linkUrl: String?, adPosition: String?) {
    }

    fun logPlaceMaterial(logType: Int, url: String, placeMaterialId: String) {
    }

    fun loadUrl(url: String?, callback: DownloadCallback?)

    fun shareWithImages(title: String?, linkUrl: String?, imageUrls: List<String>?, extra: List<OsCommYywExtra>?) {
    }

    fun startWebPage(title: String?, linkUrl: String, adPosition: String?, isPanorama: Boolean = false) {
    }

    fun launchMiniProgram(appId: String?, username: String?, path: String?, minitype: Int) {
    }

    fun getStatusCode(): Int = 0
}
