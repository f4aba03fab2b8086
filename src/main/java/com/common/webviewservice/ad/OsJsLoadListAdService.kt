/*
 * Declares an ARouter provider for list ads in a WebView. setActivity is the only method that
 * receives an Activity, and showListAds accepts a null list.
 */
package com.common.webviewservice.ad

import android.app.Activity
import android.webkit.WebView
import com.alibaba.android.arouter.facade.template.IProvider
import com.common.webviewservice.entity.OsJsAdConfig

interface OsJsLoadListAdService: IProvider {
    fun setActivity(activity: Activity)
    fun loadListAd(url: String?)
    fun showListAds(list: List<OsJsAdConfig>?)
    fun injectListAd(webView: WebView)
    fun updateNewsSize(newsSize: String)
}
