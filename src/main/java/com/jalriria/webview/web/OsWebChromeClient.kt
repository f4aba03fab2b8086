/*
 * Handles browser-chrome events for a WebView. It forwards load progress and page titles to a
 * WebPageCallback and shows custom (video) views in a landscape fullscreen overlay. It also
 * supplies a video poster and a loading view, asks the user before granting geolocation, and logs
 * console messages. Fullscreen state lives in customView, fullscreenHolder and customViewCallback:
 * enterFullscreen fills them and exitFullscreen clears them, so the two calls must alternate. The
 * fullscreen and geolocation paths need the context to be an Activity, and fullscreen also needs
 * the decor view to be a FrameLayout.
 */
package com.jalriria.webview.web

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.cyberia.sky.R
import unnamed.Logger
import unnamed.WebPageCallback

/**
 * Web视图直接的交互控制类
 */

class OsWebChromeClient(mContext: Context?, mWebViewListener: WebPageCallback?, defaultVideoViewId: Int) : WebChromeClient() {

    companion object {
        /**
         * This object is shared by every instance. It is used both for the custom view inside the
         * holder and for the holder inside the decor view, so each fills its parent.
         */
        val fullscreenLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    private val context: Context? = mContext
    private var webViewListener: WebPageCallback? = mWebViewListener
    private var customView: View? = null
    private var fullscreenHolder: FrameLayout? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Drawable id of the video poster. A value of zero or below means the built-in os_video_poster
     * is used.
     */
    private var defaultVideoViewId = -1

    init {
        this.defaultVideoViewId = defaultVideoViewId
    }


    fun setWebViewListener(webViewListener: WebPageCallback?) {
        this.webViewListener = webViewListener
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // The analytics tracker sees each progress change before the listener does.
        Tracker.onProgressChanged(this, view, newProgress)
        webViewListener?.onLoad(view, newProgress)
    }


    override fun onReceivedTitle(view: WebView, title: String) {
        if (null != webViewListener) {
            webViewListener!!.onSetTitle(view, title)

            // Empty titles still reach onSetTitle, but they skip the error check below.
            if (TextUtils.isEmpty(title)) {
                return
            }
            // For example, a page titled "Error 404" produces onSetTitle first and then onError
            // with code 100 and two empty strings.
            if (title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                webViewListener!!.onError(view, 100, "", "")
            }
        }
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        enterFullscreen(view, callback)
    }

    override fun onHideCustomView() {
        exitFullscreen()
    }

    override fun getDefaultVideoPoster(): Bitmap {
        return try {
            // Replaces a non-positive id once with the default poster, so later calls reuse that
            // id.
            if (defaultVideoViewId <= 0) {
                defaultVideoViewId = R.mipmap.os_video_poster
            }

            BitmapFactory.decodeResource(context!!.applicationContext.resources, defaultVideoViewId)
        } catch (e: Exception) {
            // A null context makes the !! above throw. That exception is caught here and the base
            // class poster is returned instead.
            super.getDefaultVideoPoster()!!
        }

    }

    override fun getVideoLoadingProgressView(): View {
        // Requires a non-null context. The result is an empty full-size frame shown while video
        // loads.
        val frameLayout = FrameLayout(context!!)
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return frameLayout
    }

    private fun enterFullscreen(view: View, callback: WebChromeClient.CustomViewCallback?) {
        // Only one overlay may exist at a time. A second request is refused by telling its own
        // callback that the view is hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        if (context == null) {
            return
        }
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val decor = context.window.decorView as FrameLayout
        // The black holder consumes touches, so taps do not reach the page underneath the overlay.
        fullscreenHolder = FullscreenHolder(context)
        fullscreenHolder!!.addView(view, fullscreenLayoutParams)
        decor.addView(fullscreenHolder, fullscreenLayoutParams)
        customView = view
        // Passing false sets FLAG_FULLSCREEN, which hides the status bar.
        setFullscreenFlag(false)
        // Saved so that exitFullscreen can tell the WebView once the overlay is removed.
        customViewCallback = callback
    }

    private fun exitFullscreen() {
        if (customView == null) {
            // Returns early when no overlay is showing, so a stray hide event changes nothing.
            return
        }

        if (context == null) {
            return
        }

        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setFullscreenFlag(true)

        val decor = context.window.decorView as FrameLayout
        // Removing the holder also removes the custom view it wraps.
        decor.removeView(fullscreenHolder)
        fullscreenHolder = null
        customView = null
        if (null != customViewCallback) {
            // Tells the WebView that the custom view is gone.
            customViewCallback!!.onCustomViewHidden()
        }

    }

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        try {
            val activity = context as? Activity
            // Without a live activity no dialog can be shown, so the request is denied at once.
            if (activity == null || activity.isFinishing) {
                callback.invoke(origin, false, false)
                return
            }
            // The OK button, the Cancel button and a cancel of the dialog each answer the
            // callback. Retain is false, so the choice applies to this request only.
            AlertDialog.Builder(activity)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                    .setOnCancelListener { callback.invoke(origin, false, false) }
                    .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Logger.instance.d("OsWebChromeClient", "WebView onConsoleMessage: " + consoleMessage?.message())
        // Logging does not change handling, because the base result is still returned.
        return super.onConsoleMessage(consoleMessage)
    }


    /**
     * A black container that returns true from onTouchEvent, so touches reaching it stop there.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {


        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    // visible为true时清除全屏标志，否则设置全屏
    private fun setFullscreenFlag(visible: Boolean) {
        // The mask is always FLAG_FULLSCREEN, so only that bit changes. Flags of 0 clear it, and
        // FLAG_FULLSCREEN sets it.
        val flags = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        val window = (context as Activity?)!!.window
        window.setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

}
