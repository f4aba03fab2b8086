/*
 * Creates the shared WebView for other modules through a routed service and returns default
 * user-agent strings. It also relays script callback data to the view it created last.
 * createWebView stores each new view in webView, so jsCallback reaches only the most recent one
 * and does nothing before the first creation.
 */
package com.jalriria.webview.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.webviewservice.OsWebViewService
import com.jalriria.webview.web.webview.OsCommonWebView
import com.jalriria.webview.web.webview.OsWebView
import unnamed.WebViewBridge

@Route(path = "/webPage/webpagenew/WebViewService")
class OsWebViewServiceImpl : OsWebViewService {

    /**
     * Each createWebView call overwrites this field, so earlier views can no longer be reached
     * through this service.
     */
    var webView: WebViewBridge? = null

    override fun init(context: Context?) {

    }

    override fun getUserAgent(context: Context): String? {
        // A throwaway view that exists only to read the user agent. It is destroyed right after.
        var tempWebView = OsWebView(context)
        var webSettings = tempWebView.getSettings()
        var userAgent = webSettings.getUserAgentString()
        tempWebView.destroy()
        return userAgent
    }


    /**
     * 创建WebView对象
     *
     * @param context 上下文
     *
     * @return 返回web视图对象
     */
    override fun createWebView(context: Context?): WebViewBridge? {
        webView = OsCommonWebView(context)
        return webView
    }

    /**
     * 把回调数据传给当前WebView的js
     */
    override fun jsCallback(callbackID: String?, params: String?) {
        // This is a no-op while no view has been created yet.
        webView?.jsCallback(callbackID, params)
    }
}
