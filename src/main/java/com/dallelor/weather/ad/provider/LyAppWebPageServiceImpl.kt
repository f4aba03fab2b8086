/*
 * Implements the web-page service callbacks: page enter and exit are reported to LyStatisticApi,
 * status bar styles map to three colours, and page ads go through the service found at the
 * JsLoadAdService route. Links, apk downloads and the url page are started from the context given
 * to init; downloadApk and saveBase64Image need that context and do nothing without it. pageId
 * holds the id of the last page entered, for getPageId.
 */
package com.dallelor.weather.ad.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.webviewservice.OsAppWebPageService
import com.common.webviewservice.ad.OsJsLoadAdService
import com.component.statistic.api.LyStatisticApi
import com.cyberia.sky.R
import unnamed.Logger
import unnamed.ReloadCallback
import unnamed.ServiceLocator
import unnamed.StatusBarHelper
import java.io.File
import java.io.FileOutputStream

/**
 * The app's side of the web pages: page statistics, status bar styles, the reload view, ads in
 * the page, apk downloads and opening links.
 */
@Route(path = "/AppMou/webPage/AppWebPageService")
class LyAppWebPageServiceImpl : OsAppWebPageService {

    /**
     * Set by init. downloadApk and saveBase64Image return early while it is null, and
     * openUrlInWebView falls back to it.
     */
    private var context: Context? = null
    private var pageId: String? = null
    private var refreshEnabled = true

    override fun init(context: Context?) {
        this.context = context
    }

    override fun reportPageEnter(fromPageId: String?, currentPageId: String?) {
        pageId = currentPageId
        LyStatisticApi.onViewPageStart(currentPageId)
    }

    override fun reportPageExit(fromPageId: String?, currentPageId: String?) {
        LyStatisticApi.onViewPageEnd(currentPageId, fromPageId)
    }

    /**
     * A jump is reported the same way as an exit, as the end of the current page.
     */
    override fun reportPageJump(fromPageId: String?, currentPageId: String?, bSystem: Boolean) {
        LyStatisticApi.onViewPageEnd(currentPageId, fromPageId)
    }

    /** 0 normal (white bar), 1 full screen (transparent), 2 blue style. */
    override fun setStatusBarStyle(activity: Activity?, barStyle: Int) {
        if (activity == null) return
        // Any unknown style falls back to the white bar, the same as 0.
        val color = when (barStyle) {
            1 -> activity.resources.getColor(R.color.transparent)
            2 -> activity.resources.getColor(R.color.app_theme_bg_color)
            else -> activity.resources.getColor(R.color.color_ffffff)
        }
        StatusBarHelper.setColor(activity, color, 0)
    }

    override fun getPageId(): String? = pageId

    override fun closeWebPage(activity: Activity) {
        // Leaving the page resets the bar to style 1, transparent.
        setStatusBarStyle(activity, 1)
    }

    /** Loads the ad of the page at the given place (1 recommend, 2 media, 3-5 list items). */
    override fun openPhotoPager(activity: Activity, position: Int, listSize: Int, url: String?) {
        val webView = activity.findViewById<android.webkit.WebView>(R.id.web_webview) ?: return
        // The ad service comes from the route lookup, and the load is skipped if none is found.
        // Without the page's WebView nothing happens at all.
        val adService = ServiceLocator.getInstance().build("/AppMou/webPage/JsLoadAdService").navigation() as OsJsLoadAdService?
        Logger.d("LyAppWebPageService", "load page ad at $position of $listSize")
        adService?.loadAd(activity, webView, url)
    }

    /** An apk link from a page is handed to the system to download. */
    override fun downloadApk(url: String?) {
        val ctx = context ?: return
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Needed because the stored context need not be an Activity, and starting an activity from
        // another kind of context without a new-task flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ctx.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createReloadView(context: Context, reload: ReloadCallback): View {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        view.setText(R.string.gk_network_exception_hint)
        view.setBackgroundColor(context.resources.getColor(R.color.color_ffffff))
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Tapping anywhere on the error view asks the page to reload.
        view.setOnClickListener { reload.onReload() }
        return view
    }

    /** Saves a picture a page sends (base64 PNG/JPEG) into the app's pictures folder. */
    override fun saveBase64Image(bitmap64: String?) {
        val ctx = context ?: return
        if (bitmap64.isNullOrEmpty()) return
        try {
            // Text up to and including "base64," is dropped, so both a data URL and a bare base64
            // string decode. Without that marker the whole string is used.
            val bytes = Base64.decode(bitmap64.substringAfter("base64,"), Base64.DEFAULT)
            // Bytes that are not an image give a null bitmap, and then nothing is saved.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
            // Falls back to internal storage when external storage is not available.
            val dir = ctx.getExternalFilesDir("Pictures") ?: ctx.filesDir
            FileOutputStream(File(dir, "share_${System.currentTimeMillis()}.png")).use {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setRefreshEnabled(allow: Boolean) {
        refreshEnabled = allow
    }

    /** Opens the url in the app's web page. */
    override fun openUrlInWebView(context: Context?, url: String?) {
        if (url.isNullOrEmpty()) return
        ServiceLocator.getInstance().build("/webPage/webpagenew/webpageactivity")
            .with(Bundle().apply { putString("url", url) })
            .navigation(context ?: this.context)
    }

    /** The bottom options of a page: shown only when the page gives some (info). */
    override fun showBottomWebView(activity: Activity, bottomRootView: ViewGroup?, url: String?, info: String?) {
        if (bottomRootView == null) return
        // Empty or null info hides the bar; any other value shows it.
        bottomRootView.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
