/*
 * Subclasses WebView so that every constructor applies one fixed set of settings: JavaScript, DOM
 * storage, database and file access, zoom without on-screen controls, a user agent with JWeather
 * appended, and hardware layering. Each constructor first passes the context through
 * createCompatContext and then calls configureSettings, which also makes the view its own download
 * listener. That listener hands any download URL to the system through a VIEW intent.
 */
package com.jalriria.webview.web.webview

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.RequiresApi
import unnamed.Logger
import unnamed.WebPageCallback

open class OsWebView : WebView, DownloadListener{

    private var webViewListener : WebPageCallback? = null

    /**
     * Called inside the super(...) calls, so it lives in the companion, where it can run before
     * the instance exists.
     */
    companion object WebViewContextHelper {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        fun createCompatContext(context: Context): Context {
            // Below API 23 the WebView gets a context created from an empty Configuration; from 23
            // on the caller's context is used unchanged.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                context.createConfigurationContext(Configuration())
            } else context
        }
    }

    constructor(context: Context) : super(createCompatContext(context)) {
        configureSettings()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        createCompatContext(context),
        attrs
    ) {
        configureSettings()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        createCompatContext(context),
        attrs,
        defStyleAttr
    ) {
        configureSettings()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        privateBrowsing: Boolean
    ) : super(createCompatContext(context), attrs, defStyleAttr, privateBrowsing) {
        configureSettings()
    }

    constructor(context: Context, webViewListener: WebPageCallback?) : super(
        createCompatContext(context)
    ) {
        configureSettings()
    }

    /**
     * Open so subclasses can change settings; because every constructor calls it, an override runs
     * before the subclass's own properties are initialised.
     */
    open fun configureSettings() {
        setVerticalScrollBarEnabled(false)
        // Remote debugging is on only when the app is built debuggable; this setting applies to
        // all WebViews in the process.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        val webSettings = settings
        //开启文件权限
        webSettings.allowFileAccess = true;
        //设置ua标识
        val ua = webSettings.userAgentString
        // Appends to the default agent, e.g. "... Mobile Safari/537.36" becomes "... Mobile
        // Safari/537.36 JWeather".
        webSettings.userAgentString = "$ua JWeather"
        //大视图
        webSettings.loadWithOverviewMode = false
        //支持缩放
        webSettings.setSupportZoom(true)
        //设置内置的缩放控件若为false则该WebView不可缩放
        webSettings.builtInZoomControls = true
        //隐藏原生的缩放控件
        webSettings.displayZoomControls = false
        //本地存储
        webSettings.setAppCacheEnabled(true);
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT;

        webSettings.domStorageEnabled = true;
        webSettings.databaseEnabled = true;

        //混合内容支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content under the WebView's compatibility rules.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        }
        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.setSupportMultipleWindows(false)
        // Fixes text at 100% so the system font scale does not enlarge page text.
        webSettings.textZoom = 100
        webSettings.mediaPlaybackRequiresUserGesture = false
        //地理定位
        webSettings.setGeolocationEnabled(true)
        //开启硬件加速
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Makes onDownloadStart below the handler until another setDownloadListener call replaces
        // it.
        this.setDownloadListener(this)
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        Logger.d("OsWebView", "initData: 地址:$url")
        val uri: Uri = Uri.parse(url)
        val downloadIntent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK is required because the context may not be an Activity.
        downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(downloadIntent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the URL, the download is only logged.
            Logger.d("OsWebView", "initData: 无法处理:$url")
        }
    }
}
