/*
 * Bridges JavaScript in the hosted WebView to native code. The page calls showInterface with a
 * JSON message, which is parsed into a method name, params and callback and dispatched by name.
 * goBack navigates the WebView back and then tells the page to refresh. The constructor values are
 * kept for the bridge's lifetime, and mAdPosition is passed on to showAd.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.jalriria.webview.entity.OsJsXMEntity

class AdWebViewBridge(private val mActivity: Activity, private val mXwebView: WebView, private val mUrl: String?, private val mAdPosition: String?) {

    fun showAd(params: String?, callback: String?, mAdPosition: String?) {

    }

    fun setAdParams(callback: String?) {
    }

    fun goBack(params: String?, callBack: String?) {
        //告诉h5应用刷新页面
        mXwebView.post {
            if (mXwebView.canGoBack()) {
                mXwebView.goBack()
                //刷新展示
                mXwebView.postDelayed({
                    Tracker.loadUrl(mXwebView, String.format("javascript:xmActivityRefresh"))
                }, 200)



            }
        }
    }

    companion object {
        /**
         * Logs each index where the arrays differ, numbered from 1. Characters with code below 10
         * are logged by number and others as the character, so s1="ab" and s2="ax" log position 2
         * with value x. s2 must be at least as long as s1, or indexing throws.
         */
        fun logCharDifferences(s1: CharArray, s2: CharArray) {
            var ii = 0
            for (i in s1.indices){
                if (s1[i] != s2[i]){
                    Log.e("CharDiffLog", if (s2[i].code < 10) "第"+(ii+1)+"个位置的值不同，值为"+s2[i].code else "====第"+(ii+1)+"个位置的值不同，值为"+s2[i])
                }
                ii++
            }
        }
    }


    /**
     * Callable from page script once this object is registered on the WebView. Null or unparsable
     * JSON, or a blank method, returns without doing anything.
     */
    @JavascriptInterface
    fun showInterface(json:String?) {
        val jsMessage: OsJsXMEntity? = JsonUtils.fromObject(json, OsJsXMEntity::class.java)
        if (jsMessage == null || TextUtils.isEmpty(jsMessage.method)) {
            return
        }
        val callBack: String? = jsMessage.callback
        val params: String? = jsMessage.params
        when (jsMessage.method) {
            "showAd" -> showAd(params, callBack, this.mAdPosition)
            "goBack" -> goBack(params, callBack)
            "setAdParams" -> setAdParams(callBack)
            else -> {}
        }
    }

}
