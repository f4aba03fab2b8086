/*
 * Exposes layout and content-event methods to JavaScript in a WebView. Each call is forwarded,
 * with its string argument unchanged, to the WebViewCallback given at construction. Methods marked
 * with JavascriptInterface run on a WebView background thread, not the main thread, so the
 * callback must switch threads before touching views.
 */
package unnamed

import android.webkit.JavascriptInterface

class WebJsBridge(osOsWebCallback: WebViewCallback) : JsActionBridge(osOsWebCallback), JsInterface {

    val webCallback: WebViewCallback? = osOsWebCallback


    @JavascriptInterface
    override fun updateLayout(config: String?) {
        if (webCallback != null) {
            webCallback.updateLayout(config)
        }
    }

    @JavascriptInterface
    override fun notifyNewListLoaded(count: String?) {
        webCallback?.notifyNewListLoaded(count)
    }


    @JavascriptInterface
    override fun returnListSize(size: String?) {
        // The JavaScript-facing name returnListSize maps to the callback's listSize.
        webCallback?.listSize(size)
    }

    @JavascriptInterface
    override fun removeAllViews() {
        webCallback?.removeAllViews()
    }


    @JavascriptInterface
    override fun onNewsLoad() {
        webCallback?.onNewsLoad()
    }

    @JavascriptInterface
    override fun mediaElementBorn() {
        webCallback?.mediaElementBorn()
    }

    @JavascriptInterface
    override fun recommendElementBorn() {
        webCallback?.recommendElementBorn()
    }


}
