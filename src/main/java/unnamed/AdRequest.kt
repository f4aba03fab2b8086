package unnamed

import android.app.Activity
import android.webkit.WebView

/** One ad request for a web page: the page, its web view and the ad position; the first ad may load a second once. */
class AdRequest {
    @JvmField
    var activity: Activity? = null
    @JvmField
    var webView: WebView? = null
    @JvmField
    var pageUrl: String? = null
    @JvmField
    var adPosition: String? = null
    @JvmField
    var forceReload = false

    fun canReload(): Boolean = forceReload
}
