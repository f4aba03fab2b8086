/*
 * Declares nine callbacks with no return values. Five take a nullable string, such as a URL,
 * count, size or layout config, and handleWebPage also takes the web view and its client.
 */
package unnamed

import android.content.Context
import com.jalriria.webview.web.webview.OsWebView

interface WebBridge {
    fun recommendElementBorn()
    fun mediaElementBorn()
    fun removeAllViews()
    fun onNewsLoad()
    fun updateLayout(config: String?)
    fun handleWebPage(lwWebviewClient: LwWebViewClient?, webViewOs: OsWebView?, url: String?)
    fun nativeGoWebpageActvity(activity: Context?, url: String?)
    fun notifyNewListLoaded(count: String?)
    fun onWebSize(size: String?)
}
