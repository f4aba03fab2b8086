/*
 * Looks up the web view service from ServiceLocator on demand and uses it to create web views,
 * returning null when no service is registered.
 */
package unnamed;

import android.content.Context;

import com.common.webviewservice.OsWebViewService;

public class WebViewServiceLocator {

    public OsWebViewService webViewService = null;

    /**
     * The holder class is initialized on the first getInstance call, which is when the single
     * instance is created.
     */
    public static class SingletonHolder {
        public static WebViewServiceLocator instance = new WebViewServiceLocator();
    }

    public static WebViewServiceLocator getInstance() {
        return SingletonHolder.instance;
    }

    public final OsWebViewService getWebViewService() {
        // A null lookup result is not stored, so the lookup repeats on each call until a service
        // is found.
        if (webViewService == null) {
            webViewService = ServiceLocator.getInstance().getService(OsWebViewService.class);
        }
        return webViewService;
    }

    public WebViewBridge createWebView(Context context) {
        // A null service yields a null web view, so callers must check the result.
        if (getWebViewService() != null){
            return getWebViewService().createWebView(context);
        }
        return null;
    }

}
