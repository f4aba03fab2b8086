/*
 * Route path strings for web page screens and services, built from a shared root prefix so every
 * path starts with it.
 */
package unnamed

object RoutePaths {
  /**
   * Prefix for the outer web page paths below.
   */
  const val ROOT = "/webPage"

  /** webview详情页 */
  const val WEB_PAGE_ACTIVITY = "$ROOT/webpagenew/webpageactivity"

  const val WEB_PAGE_SERVICE = "$ROOT/webpagenew/WebPageService"

  /** webview详情页 */
  const val WEB_PAGE_INNER_ACTIVITY = "$ROOT/webpagenew/WebpageInnerActivity"

  /** webview服务 */
  const val WEB_VIEW_SERVICE = "$ROOT/webpagenew/WebViewService"

  /** webview详情页(无标题) */
  const val WEB_PAGE_WITHOUT_TITLE_ACTIVITY = "$ROOT/webpagenew/WebPageWithoutTitleActivity"

  /**
   * Repeats the outer constants with the same strings, so either name resolves to the same path.
   */
  object Values {
    const val ROOT = "/webPage"
    const val WEB_PAGE_ACTIVITY = "$ROOT/webpagenew/webpageactivity"
    const val WEB_PAGE_SERVICE = "$ROOT/webpagenew/WebPageService"
    const val WEB_PAGE_INNER_ACTIVITY = "$ROOT/webpagenew/WebpageInnerActivity"
    const val WEB_VIEW_SERVICE = "$ROOT/webpagenew/WebViewService"
    const val WEB_PAGE_WITHOUT_TITLE_ACTIVITY = "$ROOT/webpagenew/WebPageWithoutTitleActivity"
  }

  /**
   * Group for app-side web page services under its own root; the JS handlers look up
   * APP_JS_ACTION_SERVICE from here.
   */
  object AppMou {
    const val ROOT = "/AppMou"
    const val APP_WEB_PAGE_SERVICE = "$ROOT/webPage/AppWebPageService"
    const val APP_JS_ACTION_SERVICE = "$ROOT/webPage/AppJsActionService"
    const val JS_LOAD_AD_SERVICE = "$ROOT/webPage/JsLoadAdService"
    const val JS_LOAD_LIST_AD_SERVICE = "$ROOT/webPage/JsLoadListAdService"
    const val XIAO_MAN_VIDEO_AD_SERVICE = "$ROOT/webPage/XiaoManVideoAdService"

    /**
     * Same strings as the AppMou constants above.
     */
    object Values {
      const val ROOT = "/AppMou"
      const val APP_WEB_PAGE_SERVICE = "$ROOT/webPage/AppWebPageService"
      const val APP_JS_ACTION_SERVICE = "$ROOT/webPage/AppJsActionService"
      const val JS_LOAD_AD_SERVICE = "$ROOT/webPage/JsLoadAdService"
      const val JS_LOAD_LIST_AD_SERVICE = "$ROOT/webPage/JsLoadListAdService"
      const val XIAO_MAN_VIDEO_AD_SERVICE = "$ROOT/webPage/XiaoManVideoAdService"
    }
  }
}
