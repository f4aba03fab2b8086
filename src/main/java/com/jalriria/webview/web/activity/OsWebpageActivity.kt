/*
 * Hosts a routed web page screen on top of the base web page activity and wires ad services and
 * two JavaScript bridges into its WebView. onCreate first registers the `back` bridge and resolves
 * the page, ad and list-ad services from ServiceLocator, and only then calls super. It then styles
 * the title bar, adds the "native" and "android" JavaScript interfaces, builds the bottom bar and,
 * for panorama pages, a panorama view. Page callbacks from the bridge ask
 * mWebPageService.openPhotoPager for ads at numbered positions. Lifecycle methods report page
 * enter, exit and jump with the entity's source and page ids, or with empty strings.
 */
package com.jalriria.webview.web.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.common.webviewservice.OsAppWebPageService
import com.common.webviewservice.OsWebPanoramaService
import com.common.webviewservice.ad.OsJsLoadAdService
import com.common.webviewservice.ad.OsJsLoadListAdService
import com.common.webviewservice.entity.OsJsAdConfig
import com.jalriria.webview.web.webview.OsWebView
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R

import unnamed.AdWebViewBridge
import unnamed.Logger
import unnamed.JsonUtils
import unnamed.ServiceLocator
import unnamed.WebBridge
import unnamed.ScreenUtils
import unnamed.WebPageBridge
import unnamed.WindowUtils
import unnamed.ReloadCallback
import unnamed.ToastUtils3
import unnamed.LwWebViewClient

/**
 * Registered under this path with the route annotation so it can be opened by path.
 */
@Route(path = "/webPage/webpagenew/webpageactivity")
open class OsWebpageActivity : OsBaseWebpageActivity() {

    /**
     * Resolved in initService. Most methods dereference it with !!, so a call before onCreate, or
     * after a lookup that returned null, throws.
     */
    var mWebPageService: OsAppWebPageService? = null
    /**
     * When this is null, onNewsLoad and notifyNewListLoaded return at once and do nothing.
     */
    var mJSLoadAd: OsJsLoadAdService? = null
    var mJSLoadListAd: OsJsLoadListAdService? = null
    /**
     * Holds the last size string given to onWebSize, which decodes it with Integer.decode.
     */
    var YdListSize: String? = ""
    /**
     * Set by onConfigurationChanged and read by onKeyDown to decide whether back should close a
     * custom view.
     */
    private var isScreenLandscape = false

    /**
     * 下面两个 interface 主要是提供给 WebView 调用 ，所以方法需要添加 @JavascriptInterface 注解，
     */
    private lateinit var mCommonJSInterface: WebPageBridge
    /**
     * Both bridges are built in onCreate after super.onCreate, then registered on the WebView
     * under the names "native" and "android".
     */
    private lateinit var xiaoManInterface: AdWebViewBridge

    /**
     * Passed to the base class through setBack before super.onCreate. Each ad callback maps to a
     * fixed position number for loadAdView.
     */
    private val back: WebBridge = object : WebBridge {

        // Left empty, so this activity takes no action when a page is handed over.
        override fun handleWebPage(
            lwWebviewClient: LwWebViewClient?,
            view: OsWebView?,
            url: String?
        ) {
        }

        // Media elements request the ad at position 2, with a size of 0.
        override fun mediaElementBorn() {
            loadAdView(2, 0)
        }

        // Loads one list ad for each size threshold that is passed. For "5": 5 > 1 loads position
        // 3, 5 > 4 loads position 4, and 5 is not > 7, so position 5 is skipped. "9" loads all
        // three, and "1" loads none. A null or non-numeric string throws NumberFormatException,
        // which is caught and logged. Integer.decode also accepts "0x" hex.
        override fun onWebSize(size: String?) {
            YdListSize = size
            try {
                // Reading the getter inside the posted lambda runs the width-measuring script on
                // the UI thread.
                mLWWebView!!.post { adListImageWidth }
                val ydSize = Integer.decode(YdListSize)
                if (ydSize != 0) {
                    if (ydSize > 1 && mLWWebView != null) {
                        loadAdView(3, ydSize)
                    }
                    if (ydSize > 4 && mLWWebView != null) {
                        loadAdView(4, ydSize)
                    }
                    if (ydSize > 7 && mLWWebView != null) {
                        loadAdView(5, ydSize)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Order of calls: attach the activity, inject into the WebView, load ads for the page URL,
        // then pass the new size. A null size or page entity throws.
        @JavascriptInterface
        override fun notifyNewListLoaded(size: String?) {

            if (mJSLoadAd == null) {
                return
            }
            mJSLoadListAd?.setActivity(this@OsWebpageActivity)
            mJSLoadListAd?.injectListAd(mLWWebView!!)
            mJSLoadListAd?.loadListAd(webPageEntity!!.url)
            mJSLoadListAd?.updateNewsSize(size!!)
        }

        // Loads the page's ads for the current URL through the single-ad service.
        @JavascriptInterface
        override fun onNewsLoad() {
            if (mJSLoadAd == null) {
                return
            }
            mJSLoadAd?.loadAd(this@OsWebpageActivity, mLWWebView!!, webPageEntity!!.url)
        }

        /**
         * 之后在显示推荐流标题/视频/列表的时候，显示广告
         */
        override fun recommendElementBorn() {
            // Position 1, with a size of 0.
            loadAdView(1, 0)
        }

        // Opens the URL through the page service, using the context the caller supplies.
        @JavascriptInterface
        override fun nativeGoWebpageActvity(activity: Context?, url: String?) {
            mWebPageService!!.openUrlInWebView(activity, url)
        }

        // JavaScript interface calls do not come in on the main thread, so the view change is
        // posted to the UI thread. Child views are cleared only when the current URL contains
        // URL_JIKE.
        @JavascriptInterface
        override fun removeAllViews() {
            runOnUiThread {
                if (mLWWebView != null && mLWWebView!!.url?.contains(URL_JIKE) == true) {
                    Logger.log("dkk", "------->>>> 删除所有广告 <<<<-------")
                    mLWWebView!!.removeAllViews()
                }
            }
        }

        /**
         * 根据服务器返回的位置控制广告所显示的位置
         */
        @JavascriptInterface
        override fun updateLayout(config: String?) {
            // If the JSON fails to parse, the method returns and leaves both ad services
            // untouched. Otherwise the same config list goes to each service that exists.
            var json: List<OsJsAdConfig>

            try {
                json = JsonUtils.fromJsonType(config, OsJsAdConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            if (mJSLoadAd != null) {
                mJSLoadAd?.showAds(json)
            }

            if (mJSLoadListAd != null) {
                mJSLoadListAd?.showListAds(json)
            }

        }

    }

    /**
     * A new reload view is built on each read. Its callback runs isNetworkAvailable, and an empty
     * View is used when the service returns none.
     */
    private val noNetWorkView: View
        get() {
            val view = mWebPageService!!.createReloadView(
                this@OsWebpageActivity,
                object : ReloadCallback {
                    override fun onReload() {
                        isNetworkAvailable()
                    }

                }
            ) ?: return View(this)
            return view
        }

    /**
     * Each service is looked up by path and cast to a nullable type, so a failed lookup leaves its
     * field null.
     */
    private fun initService() {
        mWebPageService =
            ServiceLocator.getInstance().build("/AppMou/webPage/AppWebPageService").navigation() as OsAppWebPageService?
        mJSLoadAd =
            ServiceLocator.getInstance().build("/AppMou/webPage/JsLoadAdService").navigation() as OsJsLoadAdService?
        mJSLoadListAd =
            ServiceLocator.getInstance().build("/AppMou/webPage/JsLoadListAdService")
                .navigation() as OsJsLoadListAdService?
    }

    /**
     * Adds nothing beyond the base class.
     */
    override fun initData() {
        super.initData()
    }

    /**
     * Sends the position and size, together with the page URL, to the page service. A null
     * webPageEntity throws here.
     */
    private fun loadAdView(position: Int, dbLightSize: Int) {
        mWebPageService!!.openPhotoPager(this, position, dbLightSize, webPageEntity!!.url)
    }

    /**
     * -1 is returned as the default video id.
     */
    override val defaultVideoId: Int
        get() = -1

    @SuppressLint("JavascriptInterface")
    public override fun onCreate(savedInstanceState: Bundle?) {

        // The bridge and the services are set before super.onCreate, so they already exist while
        // the base setup runs.
        setBack(back)
        initService()
        super.onCreate(savedInstanceState)

        try {
            // Applies FLAG_SECURE when screenshots are disabled. Any exception from the check is
            // logged and setup goes on.
            if (WindowUtils.isScreenshotDisabled()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initTitle()

        /**
         * 必须要在 WebSettings.setJavaScriptEnabled(true); 的情况下使用
         * WebView 调用 window.native.函数名();
         */
        mCommonJSInterface = WebPageBridge(this, mLWWebView!!)

        /**
         * WebView 调用 android.函数名();
         */
        xiaoManInterface = AdWebViewBridge(
            this, mLWWebView!!, webPageEntity?.url ?: "",
            webPageEntity?.adPosition ?: ""
        )

        mLWWebView!!.addJavascriptInterface(mCommonJSInterface, "native")
        mLWWebView!!.addJavascriptInterface(xiaoManInterface, "android")

        // Needs a non-null webPageEntity, because its URL is read with !!.
        setBottomOptionView()

        // Only a toast is shown when offline. Page setup continues.
        if (!TsNetworkUtils.isConnected(this)) {
            ToastUtils3.show(getString(R.string.gk_network_exception_hint))
        }

        // 全景图展示
        if (webPageEntity != null && webPageEntity!!.isPanorama) {

            // The panorama view is added only if the layout has this container and the service
            // yields a view. openPanorama below runs even without the container.
            val panoramaContainer = findViewById<ViewGroup>(R.id.panorama_container)

            if (panoramaContainer != null) {
                var panoramaView: View? = null
                val service =
                    ServiceLocator.getInstance().navigation(OsWebPanoramaService::class.java)
                if (service != null) {
                    panoramaView = service.createPanoramaView(
                        this,
                        webPageEntity?.source,
                        webPageEntity?.lastPageId
                    )
                }
                if (panoramaView != null) panoramaContainer.addView(panoramaView) // 展示全景图
            }


            val service =
                ServiceLocator.getInstance().navigation(OsWebPanoramaService::class.java)
            if (service != null) {
                service.openPanorama(this, webPageEntity?.lastPageId)
            }
        }
    }

    /**
     * Status 0 is the default. Full screen (1) takes precedence over blue style (2), so a page
     * with both flags gets 1. Dark font keeps untinted icons on the default background, while the
     * other case tints the icons white over the theme colour.
     */
    open fun initTitle() {
        if (webPageEntity != null) {
            var status = 0
            if (webPageEntity!!.isFullScreen) {
                status = 1
            } else if (webPageEntity!!.isBlueStyle) {
                status = 2
            }
            mWebPageService!!.setStatusBarStyle(this, status)

            if (webPageEntity!!.isDarkFont) {
                mLeftIv!!.setImageResource(R.mipmap.os_wv_water_back_web)
                mCloseButton!!.setImageResource(R.mipmap.os_wv_close_web)
                mTitleTv!!.setTextColor(resources.getColor(R.color.color_2A2A2A))
                webBar!!.setBackgroundColor(resources.getColor(R.color.webview_bg_default))
            } else {
                mLeftIv!!.setImageResource(R.mipmap.os_wv_water_back_web)
                mLeftIv!!.setColorFilter(Color.WHITE)
                mCloseButton!!.setImageResource(R.mipmap.os_wv_close_web)
                mCloseButton!!.setColorFilter(Color.WHITE)
                mTitleTv!!.setTextColor(resources.getColor(R.color.color_ffffff))
                webBar!!.setBackgroundColor(resources.getColor(R.color.app_theme_bg_color))
            }

            // A non-zero resource id on the entity is applied last, so it overrides the colour or
            // image chosen above.
            if (webPageEntity!!.titleColor != 0) {
                mTitleTv!!.setTextColor(resources.getColor(webPageEntity!!.titleColor))
            }
            if (webPageEntity!!.titleBarColor != 0) {
                webBar!!.setBackgroundColor(resources.getColor(webPageEntity!!.titleBarColor))
            }
            if (webPageEntity!!.backImg != 0) {
                mLeftIv!!.setImageResource(webPageEntity!!.backImg)
            }
            if (webPageEntity!!.closeImg != 0) {
                mCloseButton!!.setImageResource(webPageEntity!!.closeImg)
            }
        }
    }

    /**
     * Left empty, so page finish triggers nothing here.
     */
    override fun onFinish(url: String?) {

    }

    /**
     * Keeps the font scale at 1.0 whatever the system settings.
     *
     * @return Resources with adjusted font sizes
     */
    override fun getResources(): Resources {

        // Each call rewrites the configuration in place before returning the same Resources
        // object.
        val resources = super.getResources()
        val config = resources.configuration
        config.fontScale = 1.0f
        resources.updateConfiguration(config, resources.displayMetrics)
        return resources
    }

    /**
     * The base handling runs first, then the page service also receives the URL.
     */
    override fun downloadApk(url: String?) {
        super.downloadApk(url)
        mWebPageService!!.downloadApk(url)
    }

    /**
     * The back source is passed on as the refresh-enabled flag.
     */
    override fun exit(isSystemBack: Boolean) {
        super.exit(isSystemBack)
        mWebPageService!!.setRefreshEnabled(isSystemBack)
    }

    override val noNetView: View
        get() = noNetWorkView

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent reads, such as the "infoData" extra, see it.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Does nothing for a null view or below KITKAT. The script adds up offsetTop along the
     * offsetParent chain of the first h2 in the first "left-wrapper". The returned value is not
     * used. The view is moved down 86 dp and added to the WebView, then a second script sets that
     * heading's top margin to 116px.
     */
    fun addView(view: View?) {
        if (view == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mLWWebView!!.evaluateJavascript(
                "javaScript: function getAdPosition() {\nalert(\"start\")\n var elem = document.getElementsByClassName(\"left-wrapper\")[0].getElementsByTagName('h2')[0]\nalert(\"error\")\n  var elemDis = elem['offsetTop']\nalert(elemDis)\n  elem = elem.offsetParent\n  while (elem) {\n    console.log(elemDis)\n    elemDis += elem[\"offsetTop\"]\n    elem = elem.offsetParent\n    console.log(elem)\n  }\n\nalert(elemDis)\n  return   elemDis};getAdPosition()",
                object : ValueCallback<String> {
                    override fun onReceiveValue(value: String?) {
                        view.translationY = ScreenUtils.dipToPx(
                            applicationContext,
                            "86".toFloat()
                        ).toFloat()
                        mLWWebView!!.addView(view)
                        Tracker.loadUrl(
                            mLWWebView!!,
                            "javaScript: function setAdHeight(height) {\n        var advertisement = document.getElementsByClassName(\"left-wrapper\")[0].getElementsByTagName('h2')[0];\n        advertisement.style.marginTop=height+\"px\";\n    }; setAdHeight(116);"
                        )
                    }
                })
        }
    }

    /**
     * Reading this runs a script that measures the offsetWidth of the first img in the first
     * "doc-image-small" element, using 0 when it is missing, and hands it to
     * window.native.getWidth. The result callback is empty.
     */
    val adListImageWidth: Unit
        get() = mLWWebView!!.evaluateJavascript(
            "javaScript:function getWidth(width){window.native.getWidth(width)\n} function getAdWidth() {\n\n\n     var _parent = document.getElementsByClassName(\"doc-image-small\")\n     var _img = _parent && _parent[0] && _parent[0].getElementsByTagName(\"img\")\nvar w = (_img && _img[0] && _img[0].offsetWidth) || 0\n     getWidth(w)\n}\ngetAdWidth()"
        ) { }

    /**
     * Reports the exit with ids only when both are non-empty. Source "a" with an empty page id
     * reports ("", "").
     */
    override fun onPause() {
        super.onPause()

        if (webPageEntity == null) {
            mWebPageService!!.reportPageExit("", "")
            return
        }

        val source = webPageEntity!!.fromSourcePageId
        val pageId = webPageEntity!!.currentPageId
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(pageId)) {
            mWebPageService!!.reportPageExit(source, pageId)
        } else {
            mWebPageService!!.reportPageExit("", "")
        }
    }

    /**
     * Same id rule as onPause, reported as a page enter.
     */
    override fun onResume() {
        super.onResume()

        if (webPageEntity == null) {
            mWebPageService!!.reportPageEnter("", "")
            return
        }

        val source = webPageEntity!!.fromSourcePageId
        val pageId = webPageEntity!!.currentPageId
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(pageId)) {
            mWebPageService!!.reportPageEnter(source, pageId)
        } else {
            mWebPageService!!.reportPageEnter("", "")
        }
    }

    /**
     * Same id rule as onPause, with the back source passed through.
     */
    override fun goBackFinsh(isSystemBack: Boolean) {
        super.goBackFinsh(isSystemBack)
        if (webPageEntity == null) {
            mWebPageService!!.reportPageJump("", "", isSystemBack)
            return
        }

        val source = webPageEntity!!.fromSourcePageId
        val pageId = webPageEntity!!.currentPageId
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(pageId)) {
            mWebPageService!!.reportPageJump(source, pageId, isSystemBack)
        } else {
            mWebPageService!!.reportPageJump("", "", isSystemBack)
        }
    }

    /**
     * The "infoData" extra may be null and is passed on as it is.
     */
    fun setBottomOptionView() {
        val llBottomBar = findViewById<LinearLayout>(R.id.web_page_bottom)
        val infoData = intent.getStringExtra("infoData")
        mWebPageService!!.showBottomWebView(
            this,
            llBottomBar,
            webPageEntity!!.url,
            infoData
        )
    }

    /**
     * Runs on the UI thread, and does nothing when no client is set.
     */
    override fun setListAd(positions: Array<Int?>?, ad1: View?, ad2: View?, ad3: View?) {
        runOnUiThread { lwWebviewClient?.setListAd(positions, ad1, ad2, ad3) }
    }

    /**
     * Runs on the UI thread, and returns without action when no client is set.
     */
    override fun addAdView(view: View?) {
        runOnUiThread {
            val client = lwWebviewClient ?: return@runOnUiThread
            if (client != null) {
                client.addAdView(view)
            } else {
                client.attachAdView(view)
            }
        }
    }

    /**
     * Shows the view right away once the page has finished and no bottom view exists yet. In every
     * other case the view goes to the client's addBottomView.
     */
    override fun addBottomView(view: View?) {
        runOnUiThread {
            if (lwWebviewClient == null) return@runOnUiThread
            if (!lwWebviewClient!!.hasBottomView() && lwWebviewClient!!.isPageFinished()) {
                lwWebviewClient!!.showBottomView(view)
            } else {
                lwWebviewClient!!.addBottomView(view)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape switches to fullscreen and portrait forces non-fullscreen. Any other
        // orientation leaves the flags and isScreenLandscape as they were.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE //横
            -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                isScreenLandscape = true
            }

            Configuration.ORIENTATION_PORTRAIT //竖
            -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                isScreenLandscape = false
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In landscape, back hides the chrome client's custom view and consumes the key. Otherwise
        // the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isScreenLandscape) {
            if (lWWebChromeClient != null) {
                lWWebChromeClient!!.onHideCustomView()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * Substring checked against the current URL in removeAllViews.
         */
        const val URL_JIKE = "mini-h5"
    }

}
