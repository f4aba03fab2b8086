/*
 * Base web screen; a subclass completes it by supplying a default video id and a reload view.
 * onCreate finds the views, then initData reads the page entity, sets up the title bar and wires
 * both webview clients with this activity as their callback. isNetworkAvailable then loads the URL
 * or shows the reload view. The clients report progress, title, finish and errors back through the
 * callback methods. The back key and back icon step through web history before closing, while the
 * close icon closes at once.
 */
package com.jalriria.webview.web.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.common.webviewservice.OsWebPageService
import com.cyberia.sky.R
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.jalriria.webview.entity.OsWebPageEntity
import com.jalriria.webview.web.OsWebChromeClient
import com.jalriria.webview.web.coolindicator.OsCoolIndicator
import com.jalriria.webview.web.webview.OsWebView
import com.zalrilor.libary.utils.TsNetworkUtils
import unnamed.LwWebViewClient
import unnamed.ServiceLocator
import unnamed.WebBridge
import unnamed.WebPageCallback

/**
 * Web page with a title bar: reads the page from the intent (OsWebPageEntity), loads it, shows its
 * title and load progress, goes back within the page before closing, and shows a reload view when
 * there is no network or the page fails.
 */
abstract class OsBaseWebpageActivity : FragmentActivity(), WebPageCallback {

    var mLWWebView: OsWebView? = null
    var webPageEntity: OsWebPageEntity? = null
    var mLeftIv: ImageView? = null
    var mCloseButton: ImageView? = null
    var mTitleTv: TextView? = null
    var webBar: View? = null
    var lwWebviewClient: LwWebViewClient? = null
    var lWWebChromeClient: OsWebChromeClient? = null
    /**
     * Optional hook set by setBack; when present, it receives each finished page along with the
     * client and the webview.
     */
    private var mBack: WebBridge? = null
    private var mIndicator: OsCoolIndicator? = null
    private var mNoNetContainer: FrameLayout? = null
    private var pageInfo: JsonObject? = null

    /**
     * Handed to the chrome client when the webview is set up.
     */
    abstract val defaultVideoId: Int

    /**
     * Read each time the reload view is shown. It may return the same view again, which is why
     * showNoNetView detaches it first.
     */
    abstract val noNetView: View

    fun setBack(back: WebBridge) {
        mBack = back
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.os_wv_activity_webpage)
        webBar = findViewById(R.id.web_title_bar)
        mLeftIv = findViewById(R.id.web_back_iv)
        mCloseButton = findViewById(R.id.web_close_iv)
        mTitleTv = findViewById(R.id.web_title_tv)
        mIndicator = findViewById(R.id.web_progress)
        mNoNetContainer = findViewById(R.id.web_nonet_container)
        mLWWebView = findViewById(R.id.web_webview)
        // Runs last, because it reads the view fields found above.
        initData()
    }

    open fun initData() {
        val entity = OsWebPageEntity.fromIntent(intent)
        webPageEntity = entity
        // Full screen hides the bar even when isShowTitleBar is true.
        webBar?.visibility = if (entity.isShowTitleBar && !entity.isFullScreen) View.VISIBLE else View.GONE
        mTitleTv?.text = entity.title ?: ""
        mCloseButton?.visibility = if (entity.isShowCloseButton) View.VISIBLE else View.GONE
        mLeftIv?.setOnClickListener { exit(false) }
        // The close icon skips the web history and closes directly, while the back icon goes
        // through exit.
        mCloseButton?.setOnClickListener { goBackFinsh(false) }
        mIndicator?.max = 100

        // With no webview in the layout, no clients are set and nothing loads.
        val webView = mLWWebView ?: return
        lwWebviewClient = LwWebViewClient(this, webView, this, mIndicator)
        webView.webViewClient = lwWebviewClient!!
        lWWebChromeClient = OsWebChromeClient(this, this, defaultVideoId)
        webView.webChromeClient = lWWebChromeClient
        // Despite its name, this call loads the page or shows the reload view.
        isNetworkAvailable()
    }

    /** Loads the page when the network is there, otherwise shows the reload view. */
    fun isNetworkAvailable() {
        if (TsNetworkUtils.isConnected(this)) {
            // Clears a reload view left from an earlier failure, so a retry shows the page again.
            mNoNetContainer?.removeAllViews()
            mNoNetContainer?.visibility = View.GONE
            val url = webPageEntity?.url
            // A missing or empty URL leaves the webview blank without showing the reload view.
            if (!TextUtils.isEmpty(url)) {
                Tracker.loadUrl(mLWWebView!!, url)
            }
        } else {
            showNoNetView()
        }
    }

    private fun showNoNetView() {
        val container = mNoNetContainer ?: return
        container.removeAllViews()
        val view = noNetView
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        container.visibility = View.VISIBLE
    }

    override fun onLoad(view: WebView?, progress: Int) {
        // Progress 60 shows the bar at 60 of its 100 maximum; at 100 the bar hides but keeps its
        // space.
        mIndicator?.visibility = if (progress >= 100) View.INVISIBLE else View.VISIBLE
        mIndicator?.progress = progress
    }

    override fun onFinish(url: String?) {
        mBack?.handleWebPage(lwWebviewClient, mLWWebView, url)
    }

    override fun onSetTitle(view: WebView?, title: String?) {
        // A title from the intent wins; the page's own title fills in only when none was given and
        // the page's title is not empty.
        if (TextUtils.isEmpty(webPageEntity?.title) && !TextUtils.isEmpty(title)) {
            mTitleTv?.text = title
        }
    }

    override fun onShould(view: WebView?, url: String?) {
    }

    override fun onError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // Any load error shows the reload view, the same as starting without a network.
        showNoNetView()
    }

    /** Back goes back within the page first; with no history the page closes. */
    open fun exit(isSystemBack: Boolean) {
        val webView = mLWWebView
        // After following two links, two back presses step back through them, and a third closes
        // the page through goBackFinsh.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            goBackFinsh(isSystemBack)
        }
    }

    /**
     * isSystemBack tells an override whether the hardware back key started the close.
     */
    open fun goBackFinsh(isSystemBack: Boolean) {
        finish()
    }

    open fun downloadApk(url: String?) {
    }

    /** Page information a page sends through the JS actions (e.g. its page ids). */
    fun setCurrentPageInfo(info: JsonObject?) {
        pageInfo = info
        val entity = webPageEntity ?: return
        // Only the keys the page sends replace the ids. Without an entity, the info is stored but
        // no ids change.
        if (info != null && info.has("currentPageId")) entity.currentPageId = info.get("currentPageId").asString
        if (info != null && info.has("fromSourcePageId")) entity.fromSourcePageId = info.get("fromSourcePageId").asString
    }

    /** Answers the page: calls its JS function with the JSON text. */
    fun jsCallback(callbackID: String?, json: String?) {
        val webView = mLWWebView ?: return
        // Wrapping the text in a JsonPrimitive quotes and escapes it, so the function gets it as
        // one string argument; a null json arrives as the string "null".
        val arg = JsonPrimitive(json.toString()).toString()
        // Posted so evaluateJavascript runs on the webview's own thread, whichever thread the
        // caller is on.
        webView.post { webView.evaluateJavascript("javascript:$callbackID($arg)", null) }
    }

    /**
     * The ad methods forward to the webview client and do nothing before initData has set it.
     */
    open fun setListAd(positions: Array<Int?>?, ad1: View?, ad2: View?, ad3: View?) {
        lwWebviewClient?.setListAd(positions, ad1, ad2, ad3)
    }

    open fun addAdView(view: View?) {
        lwWebviewClient?.addAdView(view)
    }

    open fun addBottomView(view: View?) {
        lwWebviewClient?.addBottomView(view)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here, so the system never finishes the activity by
            // itself.
            exit(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Each time the page comes forward, the web page service is pointed at this activity.
        ServiceLocator.getInstance().navigation(OsWebPageService::class.java)?.setActivity(this)
        mLWWebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mLWWebView?.onPause()
    }

    override fun onDestroy() {
        // Taken out of the view tree before destroy, so no layout still holds the destroyed
        // webview.
        mLWWebView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        super.onDestroy()
    }
}
