package unnamed

import android.webkit.WebView

/** Page events of a web view: progress, title, finish, url loading and errors. */
interface WebPageCallback {
    fun onLoad(view: WebView?, progress: Int)
    fun onFinish(url: String?)
    fun onSetTitle(view: WebView?, title: String?)
    fun onShould(view: WebView?, url: String?)
    fun onError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
}
