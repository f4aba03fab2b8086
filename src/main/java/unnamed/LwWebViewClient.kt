package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalriria.webview.web.coolindicator.OsCoolIndicator
import com.jalriria.webview.web.webview.OsWebView

/**
 * Page client of the app's web views: passes page events to the listener, opens non-web links in
 * other apps and places ad views into the page (top, list positions, bottom once the page is done).
 */
class LwWebViewClient(
    private val context: Context?,
    private val webView: OsWebView?,
    private val listener: WebPageCallback?,
    private val indicator: OsCoolIndicator?
) : WebViewClient() {

    private var pageFinished = false
    private var bottomView: View? = null
    private var bottomShown = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageFinished = false
        bottomShown = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageFinished = true
        indicator?.visibility = View.INVISIBLE
        listener?.onFinish(url)
        if (bottomView != null && !bottomShown) {
            showBottomView(bottomView)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        listener?.onShould(view, url)
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")) {
            return false
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request == null || request.isForMainFrame) {
            listener?.onError(view, error?.errorCode ?: -1, error?.description?.toString(), request?.url?.toString())
        }
    }

    fun isPageFinished(): Boolean = pageFinished

    fun hasBottomView(): Boolean = bottomShown

    /** Keeps the view to show at the bottom of the page once the page has finished. */
    fun addBottomView(view: View?) {
        bottomView = view
    }

    /** Places the view under the page content. */
    fun showBottomView(view: View?) {
        if (view == null || webView == null) return
        bottomView = view
        bottomShown = true
        (view.parent as? ViewGroup)?.removeView(view)
        view.translationY = webView.contentHeight * webView.resources.displayMetrics.density
        webView.addView(view)
    }

    /** Places the ad view at the top of the page, now or when the page finishes. */
    fun addAdView(view: View?) {
        attachAdView(view)
    }

    fun attachAdView(view: View?) {
        if (view == null || webView == null || view.parent === webView) return
        (view.parent as? ViewGroup)?.removeView(view)
        webView.addView(view)
    }

    /** Places up to three list ads at the given positions (dp from the page top). */
    fun setListAd(positions: Array<Int?>?, ad1: View?, ad2: View?, ad3: View?) {
        if (positions == null || webView == null) return
        val density = webView.resources.displayMetrics.density
        listOf(ad1, ad2, ad3).forEachIndexed { i, ad ->
            val top = positions.getOrNull(i)
            if (ad != null && top != null) {
                (ad.parent as? ViewGroup)?.removeView(ad)
                ad.translationY = top * density
                webView.addView(ad)
            }
        }
    }
}
