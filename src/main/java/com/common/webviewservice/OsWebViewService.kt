/*
 * Declares a provider that builds web views for callers. createWebView may return null, so callers
 * must check the WebViewBridge before using it.
 */
package com.common.webviewservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.WebViewBridge

interface OsWebViewService: IProvider {
    fun createWebView(context: Context?): WebViewBridge?

    fun jsCallback(callback: String?, toString: String?)

    fun getUserAgent(context: Context): String?
}
