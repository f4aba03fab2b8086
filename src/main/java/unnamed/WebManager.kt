package unnamed

import android.app.Activity
import com.common.webviewservice.OsWebViewService

/**
 * Makes the web view that an H5 page (e.g. the lucky-draw pages) shows, through the web view
 * service.
 */
class WebManager private constructor() {

    fun createWebViewBridge(activity: Activity): WebViewBridge? =
        ServiceLocator.getInstance().getService<OsWebViewService>(OsWebViewService::class.java)
            ?.createWebView(activity)

    companion object {
        private val INSTANCE = WebManager()

        @JvmStatic
        fun getInstance(): WebManager = INSTANCE
    }
}
