/*
 * Declares host-page services that a web page screen looks up through ARouter as an IProvider. The
 * page reports pass a previous and a current page id, and both may be null. View builders such as
 * createReloadView take a non-null Context and must return a non-null View. createReloadView also
 * takes the caller's ReloadCallback.
 */
package com.common.webviewservice

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ReloadCallback

interface OsAppWebPageService: IProvider {
    fun reportPageEnter(fromPageId: String?, currentPageId: String?)
    fun reportPageExit(fromPageId: String?, currentPageId: String?)
    fun reportPageJump(fromPageId: String?, currentPageId: String?, bSystem: Boolean)
    fun setStatusBarStyle(activity: Activity?, barStyle: Int)
    fun getPageId(): String?
    fun closeWebPage(activity: Activity)
    fun openPhotoPager(activity: Activity, position: Int, listSize: Int, url: String?)
    fun downloadApk(url: String?)
    fun createReloadView(context: Context, reload: ReloadCallback): View
    fun saveBase64Image(bitmap64: String?)
    fun setRefreshEnabled(allow: Boolean)
    fun openUrlInWebView(context: Context?, url: String?)
    fun showBottomWebView(activity: Activity, bottomRootView: ViewGroup?, url: String?, info: String?)
}
