/*
 * Drives the app's web pages and web services under Robolectric, against a stub server that
 * StubServerRule starts for each test. The service locator is set up before each test. Pages are
 * built by Robolectric activity controllers from intents whose extras include url, title and
 * isPanorama. The shadow WebView then gives the last loaded URL, the registered JavaScript
 * interfaces and the last evaluated script. JS actions go as JSON strings to the js_bridge
 * interface, and their answers show only after the main looper is idled.
 */
package com.jalriria.webview

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.cyberia.sky.R
import com.jalriria.webview.web.activity.OsWebPageWithoutTitleActivity
import com.jalriria.webview.web.activity.OsWebpageActivity
import unnamed.AdWebViewBridge
import unnamed.WebPageBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.common.webviewservice.OsWebPageService
import com.common.webviewservice.OsWebViewService
import com.jalriria.webview.web.webview.OsWebView
import unnamed.ServiceLocator
import unnamed.JsActionBridge
import com.module.core.user.activity.LyBindWechatActivity
import com.service.user.bean.OsUserCenter
import com.service.user.bean.UserBean
import com.service.user.event.OsPayEvent
import org.simple.eventbus.EventBus

/** The web pages (with and without title), the web services, and the JS actions a page calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class WebPagesTest {
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        // Runs with the test application before every test, because every service lookup in these
        // tests goes through this locator.
        ServiceLocator.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun pageWithTitleLoadsItsUrlShowsTitleAndOffersBothBridges() {
        // The page is checked only for loading this exact string, including the stub server's host
        // and port.
        val url = stub.server.url() + "/weatapi/help/list"
        val intent = Intent(RuntimeEnvironment.getApplication(), OsWebpageActivity::class.java)
            .putExtra("url", url).putExtra("title", "帮助")
        val activity = Robolectric.buildActivity(OsWebpageActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_webview)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals("帮助", activity.findViewById<TextView>(R.id.web_title_tv)!!.text.toString())
        // Two interfaces must sit on the same web view: one named native, of the WebPageBridge
        // type, and one named android, of the AdWebViewBridge type.
        assertTrue(shadowOf(webView).getJavascriptInterface("native") is WebPageBridge)
        assertTrue(shadowOf(webView).getJavascriptInterface("android") is AdWebViewBridge)
        // no history within the page: back closes it
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK))
        // The web view has no history, so the back key finishes the activity instead of going back
        // a page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webViewServiceMakesTheAppsWebViewWithItsUserAgent() {
        val service = ServiceLocator.getInstance().navigation(OsWebViewService::class.java)!!
        val app = RuntimeEnvironment.getApplication()
        // Both services must give a user agent ending in JWeather; endsWith leaves the rest of the
        // string unchecked.
        assertTrue(service.getUserAgent(app)!!.endsWith("JWeather"))
        // getRealWebView unwraps what createWebView returns, so the inner view's type can be
        // checked.
        assertTrue(service.createWebView(app)!!.getRealWebView() is OsWebView)
        val pageService = ServiceLocator.getInstance().navigation(OsWebPageService::class.java)!!
        assertTrue(pageService.getUserAgent(app).endsWith("JWeather"))
    }

    private fun helpPageUrl() = stub.server.url() + "/weatapi/help/list"

    /** The page without a title bar, opened on URL; its web view. */
    private fun pageWithoutTitle(url: String) = Robolectric.buildActivity(OsWebPageWithoutTitleActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OsWebPageWithoutTitleActivity::class.java).putExtra("url", url)).setup().get().mLWWebView!!

    @Test
    fun pageWithoutTitleLoadsAndAJsActionAnswersThePage() {
        val url = helpPageUrl()
        val webView = pageWithoutTitle(url)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val bridge = shadowOf(webView).getJavascriptInterface("js_bridge") as JsActionBridge
        bridge.callNativeFunction("""{"function":"2010","params":null}""") // dropped, the app goes on
        bridge.callNativeFunction("""{"function":"2010","params":{"key":"city","value":"北京"}}""")
        // The test expects function 2010 to keep city as 北京 and function 2008 to read city back
        // through the named callback onCity; the call with null params before them must not throw.
        bridge.callNativeFunction("""{"function":"2008","params":{"key":"city","callbackMethod":"onCity"}}""")
        // The answer reaches the web view through the main looper, so it is idled before
        // lastEvaluatedJavascript is read.
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        // The script is also the assertion message, so a failure prints what was actually
        // evaluated.
        assertTrue(js, js.startsWith("javascript:onCity(") && js.contains("北京"))
    }

    /** The page asks for a switch the app's config does not have: the page is answered (an empty value), the app does not crash. */
    @Test
    fun aJsActionForAnUnknownSwitchAnswersEmpty() {
        val webView = pageWithoutTitle(helpPageUrl())
        val bridge = shadowOf(webView).getJavascriptInterface("js_bridge") as JsActionBridge
        // Function 0008 names a switch missing from the config, yet the page must still be called
        // back through onSwitch.
        bridge.callNativeFunction("""{"function":"0008","params":{"key":"noSuchSwitch","callbackMethod":"onSwitch"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:onSwitch("))
    }

    /** A page without title opened with extras but no address closes instead of crashing. */
    @Test
    fun pageWithoutTitleWithoutAnAddressCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OsWebPageWithoutTitleActivity::class.java)
            .putExtra("title", "帮助")
        val activity = Robolectric.buildActivity(OsWebPageWithoutTitleActivity::class.java, intent).setup().get()
        // Only a title extra is given, so with no url the activity is already finishing by the end
        // of setup.
        assertTrue(activity.isFinishing)
    }

    /** Ads shown before the page has its web client are left out instead of crashing. */
    @Test
    fun adsShownBeforeTheWebClientIsSetDoNotCrash() {
        // The controller is only created, not set up, so onCreate has not run; the test passes as
        // long as none of the three ad calls throws.
        val page = Robolectric.buildActivity(OsWebpageActivity::class.java).get()
        page.addAdView(android.view.View(page))
        page.setListAd(arrayOf(0), android.view.View(page), null, null)
        page.addBottomView(android.view.View(page))
    }

    /** A panorama page opens and loads its address while no panorama service is there. */
    @Test
    fun panoramaPageOpensWithoutThePanoramaService() {
        // isPanorama is true while no panorama service is registered, and the page must still load
        // the URL.
        val url = stub.server.url() + "/weatapi/help/list"
        val intent = Intent(RuntimeEnvironment.getApplication(), OsWebpageActivity::class.java)
            .putExtra("url", url).putExtra("isPanorama", true)
        val activity = Robolectric.buildActivity(OsWebpageActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.web_webview)).lastLoadedUrl)
    }

    /** The page asks to pay twice (the first try unpaid); the paid answer of the second opens the after-pay page once. */
    @Test
    fun aSecondPayOrderOnThePageAnswersOneEventOnce() {
        // The user is signed in as a visitor for the pay calls; the finally block logs out so
        // later tests start signed out.
        OsUserCenter.getInstance().setUserBean(UserBean().apply { status = UserBean.STATUS_VISITOR })
        val page = Robolectric.buildActivity(OsWebPageWithoutTitleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OsWebPageWithoutTitleActivity::class.java).putExtra("url", helpPageUrl())).setup()
        try {
            val bridge = shadowOf(page.get().mLWWebView!!).getJavascriptInterface("js_bridge") as JsActionBridge
            // Two identical 0009 orders (orderType 2, bindWechatShowType 0) are sent before any
            // payment answer arrives.
            repeat(2) { bridge.callNativeFunction("""{"function":"0009","params":{"orderType":"2","orderInfo":"{}","bindWechatShowType":"0"}}""") }
            shadowOf(Looper.getMainLooper()).idle()
            // A single paid event with request code 1 is posted; although two orders were sent, it
            // must open the after-pay page only once.
            EventBus.getDefault().post(OsPayEvent(true, 1))
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // generateSequence drains the started activities until nextStartedActivity gives null,
            // and counts only the intents aimed at LyBindWechatActivity.
            val opened = generateSequence { app.nextStartedActivity }.count { it.component?.className == LyBindWechatActivity::class.java.name }
            assertEquals(1, opened)
        } finally {
            // Runs even when an assertion fails, because the user center and the default event bus
            // are single instances shared by the tests in this JVM.
            page.destroy()
            OsUserCenter.getInstance().setLogout()
        }
    }
}
