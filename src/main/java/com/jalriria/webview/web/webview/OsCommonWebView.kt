/*
 * Wraps a WebView in a LinearLayout whose inflated layout adds a no-network panel, an include area
 * and a progress indicator, and exposes it through the WebViewBridge calls. Construction runs
 * initViews, which configures the inner OsWebView, attaches chrome and page clients that report
 * progress to webViewListener, routes .apk downloads to a located service and registers a
 * JsActionBridge as js_bridge. Page script reaches the host through jsCallbackListener, which
 * forwards to the WebAppCallback given to setWebAppCallback, and answers go back as JavaScript
 * evaluated on the UI thread. mUrl, set by loadUrl, is what reloadCurrentUrl and the no-network
 * recovery reload.
 */
package com.jalriria.webview.web.webview

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.DownloadListener
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import com.bytedance.applog.tracker.Tracker
import com.common.webviewservice.OsAppWebPageService
import com.jalriria.webview.web.OsWebChromeClient
import com.jalriria.webview.web.coolindicator.OsCoolIndicator
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import org.simple.eventbus.EventBus
import unnamed.Logger
import unnamed.JsBridge
import unnamed.JsActionBridge
import unnamed.ServiceLocator
import unnamed.WebCallback
import unnamed.WebAppCallback
import unnamed.WebViewBridge
import unnamed.WebPageCallback
import unnamed.LwWebViewClient

/**
 * 项目中使用的WebView
 *
 * */
class OsCommonWebView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), WebViewBridge {

    /**
     * Last address passed to loadUrl; reloadCurrentUrl reloads it, so it stays null until loadUrl
     * runs.
     */
    var mUrl: String? = null
    /**
     * Read only inside initViews, which runs during construction, so the chrome client built then
     * receives 0; later changes reach it only if initViews is run again.
     */
    var defaultVideoId = 0

    /**
     * 默认在 onPause 时暂停 WebView 的计时器
     */
    var mIsUsePauseTimers = true

    /**
     * Progress bar from the layout, given a maximum of 100 so the 0–100 values passed to onLoad
     * map directly onto it.
     */
    private var progressIndicator: OsCoolIndicator? = null

    /**
     * 原 Webview
     */
    private var webView: OsWebView? = null
    /**
     * Shown in place of the page while the network is unavailable; updateNoNetworkView switches
     * it.
     */
    private var noNetworkLayout: FrameLayout? = null
    private var includeLayout: FrameLayout? = null
    /**
     * Host side of the JS bridge; while it is unset the jsCallbackListener forwards return null or
     * do nothing.
     */
    private var webAppCallback: WebAppCallback? = null
    @JvmField
    var webChromeClient: OsWebChromeClient? = null
    @JvmField
    var webViewClient: LwWebViewClient? = null
    private var jsBridge: JsActionBridge? = null

    /**
     * 重置webView 的网络错误布局
     */
    fun updateNoNetworkView(): Unit? {
        // A visible panel means the last check found no network, so the page is reloaded first;
        // when the network is back the panel is then hidden and the include area shown.
        if (noNetworkLayout != null && noNetworkLayout?.visibility == VISIBLE) {
            reloadCurrentUrl()
        }
        // The include area and the error panel are set to opposite visibilities from the network
        // checks.
        includeLayout?.visibility = if (TsNetworkUtils.isNetworkAvailable()) VISIBLE else GONE
        if (TsNetworkUtils.isNetworkAvailable()) {
            noNetworkLayout?.visibility = GONE
        } else {
            noNetworkLayout?.visibility = VISIBLE
        }
        return Unit
    }

    override fun goBackIfPossible(): Boolean {
        // Returns true only when there was history to go back through, so the caller can handle
        // the back press itself otherwise.
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            true
        } else false
    }

    /**
     * 刷新WEB页面
     */
    fun reloadCurrentUrl() {
        // Reloads by loading mUrl again through Tracker.loadUrl rather than calling
        // WebView.reload, and does nothing without an inner WebView.
        webView?.let { Tracker.loadUrl(it, mUrl) }
    }

    override fun getRealWebView(): WebView? {
        return webView
    }

    override fun getLayoutView(): View {
        return this
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if (webView != null) {
            // Detaches the WebView from its parent before destroy(), so the destroyed view no
            // longer sits in the layout.
            val webViewParent = webView?.parent
            if (webViewParent != null) {
                (webViewParent as ViewGroup).removeView(webView)
            }
            webView?.destroy()
        }
    }

    override fun onPause() {
        webView?.onPause()
        // pauseTimers is process-wide and affects every WebView, so it is gated by
        // mIsUsePauseTimers while onPause itself always runs.
        if (mIsUsePauseTimers) {
            webView?.pauseTimers()
        }
    }

    override fun onResume() {
        if (webView != null) {
            // Timers are resumed whatever mIsUsePauseTimers says, then the network panel is
            // refreshed, which may reload mUrl.
            webView?.resumeTimers()
            webView?.onResume()
            updateNoNetworkView()
        }
    }

    override fun removeJavascriptInterface(tag: String) {
        if (webView != null) {
            webView?.removeJavascriptInterface(tag)
        }
    }

    override fun setCacheMode(mode: Int) {
        val webSettings = webView?.settings
        webSettings?.setCacheMode(mode)
    }

    override fun setIsUsePauseTimers(usePauseTimers: Boolean) {
        this.mIsUsePauseTimers = usePauseTimers
    }

    override fun setWebAppCallback(callback: WebAppCallback?) {
        webAppCallback = callback
    }

    fun initViews() {

        // Inflating with attachToRoot true adds the layout to this view, so the following
        // findViewById calls find its children.
        webView = LayoutInflater.from(context).inflate(R.layout.os_common_webview, this, true).findViewById(R.id.common_webview)
        noNetworkLayout = findViewById(R.id.common_webview_nonetwork)
        includeLayout = findViewById(R.id.common_webview_include)
        progressIndicator = findViewById(R.id.common_indicator)
        if (progressIndicator != null) {
            progressIndicator!!.setMax(100)
        }
        // OsWebView already runs configureSettings in its constructors; this call applies the same
        // settings again.
        webView?.configureSettings()
        webChromeClient = OsWebChromeClient(context, webViewListener, defaultVideoId)
        webView?.webChromeClient = webChromeClient
        webViewClient = LwWebViewClient(context, webView, webViewListener, progressIndicator)
        webView?.webViewClient = webViewClient!!
        Logger.d("OsCommonWebView", "initData: 设置了监听")
        // A WebView holds one download listener, so this replaces the OsWebView itself, registered
        // by configureSettings, and downloads go only to ApkDownloadListener.
        webView?.setDownloadListener(ApkDownloadListener)

        // The bridge reports to jsCallbackListener, which has to be initialised already; see the
        // init block.
        jsBridge = JsActionBridge(jsCallbackListener)

        // Pages reach the bridge under the JavaScript name js_bridge.
        addJsInterface(jsBridge!!, "js_bridge")
    }

    /**
     * A single stateless object shared by every instance.
     */
    object ApkDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            Logger.d("OsCommonWebView", "initData: 地址:$url")
            if (!TextUtils.isEmpty(url)) {
                if (url!!.contains(".apk")) {//判断是否是要下载的APK的地址
                    Logger.d("OsCommonWebView", "initData: 符合条件，调用了下载:$url")
                    // The service is looked up by route path on each download; when none is found
                    // the download is dropped.
                    var appWebPageService = ServiceLocator.getInstance().build("/AppMou/webPage/AppWebPageService").navigation() as OsAppWebPageService?
                    if(appWebPageService != null) {
                        appWebPageService.downloadApk(url)
                    }
                }
            }
        }

    }

    private val webViewListener: WebPageCallback = object : WebPageCallback {
        override fun onLoad(view: WebView?, progress: Int) {
            // Every update clears a running fade, re-shows the bar and sets its value.
            progressIndicator?.visibility = View.VISIBLE
            progressIndicator?.progress = progress
            progressIndicator?.clearAnimation()
            progressIndicator?.setEnabled(false)
            // At 100 the bar fades out; fillAfter keeps the faded state and INVISIBLE hides the
            // bar while keeping its space in the layout.
            if (progress == 100) {
                var animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
                animation.fillBefore = true
                animation.fillAfter = true
                animation.isFillEnabled = true
                progressIndicator?.startAnimation(animation)
                progressIndicator?.visibility = View.INVISIBLE
            }
        }

        override fun onFinish(url: String?) {
        }

        override fun onSetTitle(view: WebView?, title: String?) {
        }

        override fun onShould(view: WebView?, url: String?) {
        }

        override fun onError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            view?.let {
                // Any load error replaces the page with about:blank; mUrl is left unchanged, so
                // reloadCurrentUrl can bring the page back.
                com.bytedance.applog.tracker.Tracker.loadUrl(it, "about:blank"); // 显示空白页面

            }
        }

    }

    fun evaluateJs(js: String) {
        // The result callback is empty, so any value the script returns is discarded.
        webView?.evaluateJavascript(js) { }
    }

    /**
     * 注入新的js接口
     */
    @SuppressLint("JavascriptInterface")
    fun addJsInterface(jsBridge: JsBridge, name: String) {
        // Throws if called before initViews has inflated the WebView.
        webView!!.addJavascriptInterface(jsBridge, name)
    }

    override fun loadUrl(url: String) {
        // Stored first so reloadCurrentUrl and updateNoNetworkView reload this address.
        this.mUrl = url
        com.bytedance.applog.tracker.Tracker.loadUrl(webView!!, this.mUrl)
    }

    /**
     * js回调监听
     */
    private val jsCallbackListener: WebCallback = object : WebCallback {
        override fun jsCallback(callbackMethod: String?, callbackParams: String?) {
            // For method show and params it's this builds javascript:show('it\'s'); posting it
            // makes evaluation happen on the UI thread, since JavascriptInterface calls arrive on
            // another thread.
            val jsStatement = "javascript:" + callbackMethod + "(" + jsString(callbackParams) + ")"
            Logger.d("OsCommonWebView", "WebView jsCallback: $jsStatement")
            this@OsCommonWebView.post { evaluateJs(jsStatement) }
        }

        override fun getCurActivity(): ComponentActivity? {
            // Returns null while no WebAppCallback is set.
            return webAppCallback?.getCurActivity()
        }

        override fun onWebviewBack() {
            webAppCallback?.onWebviewBack()
        }

        override fun getPageSource(): String? {
            return webAppCallback?.getPageSource()
        }

        override fun onActivityBack(backCount: Int) {
            webAppCallback?.onActivityBack(backCount)
        }

    }

    override fun jsCallback(method: String?, params: String?) {
        // Same statement shape as in jsCallbackListener, but posted through the WebView instead of
        // this layout.
        val jsStatement = "javascript:" + method + "(" + jsString(params) + ")"
        webView?.post{evaluateJs(jsStatement)}
        Logger.d("OsCommonWebView", "WebView jsCallback: $jsStatement")
    }

    /** The text as a quoted JS string, its backslashes, quotes and line breaks escaped. */
    private fun jsString(text: String?): String =
        "'" + text.toString().replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r") + "'"

    /**
     * Runs after all property initialisers above it, so webViewListener and jsCallbackListener are
     * non-null when initViews hands them to the clients and the bridge; moving this block above
     * them would pass null.
     */
    init {
        initViews()
    }
}
