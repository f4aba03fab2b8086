/*
 * Passes page events from web content to the activity registered through setActivity. Each page
 * call is forwarded only while the stored activity is an OsBaseWebpageActivity; otherwise the call
 * does nothing. Until setActivity runs, hostActivity is null and every forwarding method is
 * skipped. getUserAgent works on its own and does not use the stored activity.
 */
package com.jalriria.webview.provider

import android.app.Activity
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.webviewservice.OsWebPageService
import com.jalriria.webview.web.activity.OsBaseWebpageActivity
import com.jalriria.webview.web.webview.OsWebView
import com.google.gson.JsonParser

/**
 * webview页面的服务
 */
@Route(path = "/webPage/webpagenew/WebPageService")
class OsWebPageServiceImpl : OsWebPageService {

    /**
     * Set only by setActivity and read by every forwarding method. The same instance keeps
     * whichever activity was registered last.
     */
    var hostActivity: Activity? = null

    override fun init(context: Context) {

    }

    override fun setActivity(activity: Activity) {
        hostActivity = activity
    }


    override fun getUserAgent(context: Context): String {
        // Builds a temporary OsWebView only to read its default user-agent string. The view is
        // destroyed before returning so it does not outlive the call.
        val tempWebView = OsWebView(context)
        val webSettings = tempWebView.settings
        val userAgent = webSettings.userAgentString
        tempWebView.destroy()

        return userAgent
    }

    /**
     * 处理页面自定义参数
     * @param params JSON格式的页面信息
     */
    override fun handleJsParams(params: String?) {
        if (hostActivity is OsBaseWebpageActivity) {
            // The whole string must parse to a JSON object, because asJsonObject fails on arrays
            // or primitives. The parsed object then replaces the activity's current page
            // information.
            val jsonObj = JsonParser().parse(params).asJsonObject
            val base = hostActivity as OsBaseWebpageActivity
            base.setCurrentPageInfo(jsonObj)
        }
    }


    override fun jsCallback(callbackID: String?, varJson: String?) {
        if (hostActivity is OsBaseWebpageActivity) {
            val base = hostActivity as OsBaseWebpageActivity
            // Passes the callback id and JSON payload through unchanged. The activity decides
            // which script receives them.
            base.jsCallback(callbackID, varJson)
        }
    }


    override fun showAd(adView: View?) {
        if (hostActivity is OsBaseWebpageActivity) {
            val base = hostActivity as OsBaseWebpageActivity
            base.addAdView(adView)
        }

    }

    override fun hideAd(adView: View?) {
        if (hostActivity is OsBaseWebpageActivity) {
            val base = hostActivity as OsBaseWebpageActivity
            base.addBottomView(adView)
        }
    }

    override fun showAdGroup(positions: Array<Int?>?, ad1: View?, ad2: View?, ad3: View?) {
        if (hostActivity is OsBaseWebpageActivity) {
            val base = hostActivity as OsBaseWebpageActivity
            // Hands over the positions array and the three ad views as they are, so their pairing
            // is left to the activity.
            base.setListAd(positions, ad1, ad2, ad3)
        }
    }
}
