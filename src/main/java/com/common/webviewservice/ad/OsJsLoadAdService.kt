/*
 * Declares an ARouter provider that loads ads for a WebView and a URL. showAds accepts a null
 * list.
 */
package com.common.webviewservice.ad

import android.app.Activity
import android.webkit.WebView
import com.alibaba.android.arouter.facade.template.IProvider
import com.common.webviewservice.entity.OsJsAdConfig

interface OsJsLoadAdService: IProvider {
    fun loadAd(activity: Activity, webView: WebView, url: String?)
    fun showAds(list: List<OsJsAdConfig>?)
}
