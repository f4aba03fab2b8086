package com.dallelor.weather.webview.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.common.webviewservice.OsWebViewService
import com.jess.arms.mvp.IPresenter
import unnamed.ServiceLocator
import unnamed.WebAppCallback
import unnamed.WebViewBridge

/**
 * Tab that shows a web page: creates the app's web view through the web view service, loads
 * getUrl(), and passes the tab's lifecycle on to the web view.
 */
abstract class LyBaseWebViewFragment<P : IPresenter> : TsAppBaseFragment<P>(), WebAppCallback {

    protected var mWebInterface: WebViewBridge? = null

    abstract fun getUrl(): String?

    override fun initData(savedInstanceState: Bundle?) {
        val service = ServiceLocator.getInstance().navigation(OsWebViewService::class.java) ?: return
        mWebInterface = service.createWebView(mContext ?: activity)
        mWebInterface?.setWebAppCallback(this)
        reload()
    }

    /** Puts the web view into the tab's layout. */
    fun addWebView(parentView: ViewGroup?) {
        val view = mWebInterface?.getLayoutView() ?: return
        if (parentView == null) return
        parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Loads the tab's page again. */
    fun reload() {
        val url = getUrl() ?: return
        mWebInterface?.loadUrl(url)
    }

    override fun onActivityBack(backCount: Int) {
    }

    override fun onWebviewBack() {
        mWebInterface?.goBackIfPossible()
    }

    override fun onResume() {
        super.onResume()
        mWebInterface?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mWebInterface?.onPause()
    }

    override fun onDestroy() {
        mWebInterface?.onDestroy()
        super.onDestroy()
    }
}
