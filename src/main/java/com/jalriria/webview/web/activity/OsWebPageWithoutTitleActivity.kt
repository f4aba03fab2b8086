/*
 * Shows a web page in a full-screen activity with no title bar, driving it through a WebViewBridge
 * from OsWebViewService. onCreate optionally secures the window, sets the layout and calls
 * initStatusBar. It then has initWebView load the intent's "url" and addWebView attach the
 * bridge's views. The back key and the bridge's onWebviewBack both go to exit, which steps back
 * through WebView history until it reaches the start URL or a blank page, then finishes. Lifecycle
 * calls are forwarded to the bridge.
 */
package com.jalriria.webview.web.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebBackForwardList
import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.webviewservice.OsAppWebPageService
import com.common.webviewservice.OsWebViewService
import com.cyberia.sky.R

import unnamed.ActivityHelper
import unnamed.ServiceLocator
import unnamed.WebAppCallback
import unnamed.WebViewBridge
import unnamed.WindowUtils

/**
 * 无title
 */
@Route(path = "/webPage/webpagenew/WebPageWithoutTitleActivity")
class OsWebPageWithoutTitleActivity : FragmentActivity() , WebAppCallback {

    private var mWebInterface: WebViewBridge? = null

    /**
     * Set in addWebView; exit, isSameUrl and forwordUrl read its URL and history.
     */
    var mLWWebView: WebView? = null

    var mWebPageService:OsAppWebPageService? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Errors from the secure check or from setFlags are only printed, so the page still
            // opens.
            if (WindowUtils.secure.isEnabled()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setContentView(R.layout.os_wv_activity_without_title)

        ActivityHelper.setup(this)
        initStatusBar()

        // Runs before addWebView, which reads mWebInterface to get both views.
        initWebView()
        addWebView(findViewById(R.id.webview_llyt))
    }

    private fun initStatusBar(){
        // Resolves the page service by route path, keeps it in mWebPageService, then calls
        // closeWebPage with this activity.
        val webPageService = ServiceLocator.getInstance().build("/AppMou/webPage/AppWebPageService").navigation() as OsAppWebPageService
        mWebPageService = webPageService
        webPageService.closeWebPage(this)
    }

    private fun initWebView() {
        val webViewService = ServiceLocator.getInstance()
            .navigation(OsWebViewService::class.java)
        if (webViewService == null) return

        mWebInterface = webViewService.createWebView(this)
        mWebInterface!!.setWebAppCallback(this)

        val url = url
        // With no extras the url getter returns an empty string, so a missing or empty "url" extra
        // finishes the activity before anything loads.
        if (TextUtils.isEmpty(url)) {
            Throwable("地址不能为空，请检查").printStackTrace()
            finish()
            return
        }

        mWebInterface!!.apply {
            // No extras defaults to true, but extras without the key give false.
            setIsUsePauseTimers(isUsePausetimers!!)
            mWebInterface!!.loadUrl(url!!)
        }
    }


    /**
     * Any back count reported by the bridge closes the whole activity.
     */
    override fun onActivityBack(backCount: Int) {
        finish()
    }

    override fun onWebviewBack() {
        exit(false)
    }

    /**
     * 添加web页面
     */
    private fun addWebView(parentView: ViewGroup?) {
        if (parentView == null) {
            return
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        parentView.addView(mWebInterface!!.getLayoutView(), layoutParams)
        // The history and URL checks in exit use realWebView, while layoutView is the view placed in
        // the layout.
        mLWWebView = mWebInterface!!.getRealWebView()
    }

    fun exit(isSystem: Boolean) {
        // Example: the page opened at A, then navigated to B. B differs from A and the previous
        // entry A is not blank, so goBack shows A. The next exit finds A equal to the start URL
        // and finishes.
        if (!isSameUrl()) {
            // A blank page as the current or previous entry ends the activity instead of stepping
            // back onto it.
            if (mLWWebView?.url?.contains("about:blank") ?: false
                || forwordUrl().contains("about:blank")
            ) {
                finish()
                return
            }
            if (mLWWebView?.canGoBack() ?: false) {
                mLWWebView!!.goBack()
                return
            }
        }

        finish()
    }

    private val isUsePausetimers:Boolean?
        get() {
            if (intent == null || intent.extras == null) return true
            return intent.extras?.getBoolean("isUsePauseTimers")
        }

    private val url: String?
        get() {
            if (intent == null || intent.extras == null) return ""
            return intent.extras!!.getString("url")
        }

    fun isSameUrl():Boolean{
        return if (mLWWebView == null) {
            false
        } else {
            val url = url
            // Exact string equality, so any difference in query or fragment counts as a different
            // page.
            mLWWebView?.url != null && mLWWebView?.url?.let { it == url } ?: false
        }
    }

    fun forwordUrl():String{
        var forwardUrl = ""
        try {
            val webBackForwardList: WebBackForwardList? = mLWWebView?.copyBackForwardList()
            if (webBackForwardList == null) {
                return forwardUrl
            }
            // Reads the entry just behind currentIndex, the page goBack would show. With fewer
            // than two entries the result stays empty.
            if (webBackForwardList.size >= 2) {
                val forwardItem =
                    webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex - 1)
                if (forwardItem != null) {
                    forwardUrl = forwardItem.url ?: ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return forwardUrl
    }
    fun jsCallback(callbackMethod: String?, callbackParams: String?) {
        if (mWebInterface != null) {
            mWebInterface!!.jsCallback(callbackMethod, callbackParams)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()

        mWebInterface?.onDestroy()
    }

    public override fun onResume() {
        super.onResume()

        mWebInterface?.onResume()
    }

    public override fun onPause() {
        super.onPause()

        mWebInterface?.onPause()
    }

    /**
     * Consumes the back key so exit decides between history navigation and finishing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getPageSource(): String? {
        return null
    }

    override fun getCurActivity(): ComponentActivity? {
        return this
    }
}
