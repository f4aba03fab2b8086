/*
 * Abstraction over a web view host: callers load URLs, forward resume, pause and destroy calls,
 * send JavaScript callbacks and remove interfaces, while getRealWebView may return no underlying
 * WebView.
 */
package unnamed

import android.view.View
import android.webkit.WebView

interface WebViewBridge {

    fun setCacheMode(cacheMode: Int)

    fun getLayoutView(): View

    /**
     * Unlike getLayoutView, this may return null, so callers must check it.
     */
    fun getRealWebView(): WebView?

    fun jsCallback(callbackMethod: String?, callbackParams: String?)

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun loadUrl(newUrl: String)

    fun goBackIfPossible(): Boolean

    fun removeJavascriptInterface(name: String)

    fun setIsUsePauseTimers(isUse: Boolean)

    fun setWebAppCallback(callback: WebAppCallback?)

}
