/*
 * Bridges a WebView page and native code. Kotlin code calls page JavaScript through callJs, and
 * the methods marked @JavascriptInterface let the page close the activity, read a page id and save
 * a base64 image. A page service fetched by route at construction backs the reload view and those
 * page-facing methods.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.common.webviewservice.OsAppWebPageService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WebPageBridge(
    activity: Activity?,
    mWebView: WebView

) {
    val activity: Activity? = activity
    val webView: WebView = mWebView
    private val pageService: OsAppWebPageService

    init {
        // A null or wrongly typed navigation result makes the cast throw, so construction fails
        // here.
        pageService = ServiceLocator.getInstance()
            .build("/AppMou/webPage/AppWebPageService").navigation() as OsAppWebPageService
    }

    /**
     * js对象方法调用
     *
     * @param processName js方法名
     * @param params      多个参数，在这边进行数据加工
     */
    fun callJs(processName: String, vararg params: String) {
        val jsBuilder = StringBuilder()
        // Example: callJs("show", "a", "{\"x\":1}") loads javascript:show("a" , {"x":1}).
        jsBuilder.append("javascript:$processName")
        if (params.isEmpty()) {
            jsBuilder.append("()")
        } else {
            jsBuilder.append("(").append(joinParams(*params)).append(")")
        }
        Tracker.loadUrl(webView, jsBuilder.toString())
    }

    /**
     * 拼接js方法参数
     *
     * @param params 若为 json 则直接无修改插入
     * 若为字符串，则加上双引号，并转义其中的反斜杠、双引号和换行
     * @return 以 " , " 分隔的参数字符串
     */
    private fun joinParams(vararg params: String): String {
        val result = StringBuilder()
        for (i in params.indices) {
            val param = params[i]
            if (!isJsonString(param)) {
                // Backslashes are escaped first, so the backslashes added for quotes and line
                // breaks are not doubled again.
                val escaped = param.replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\n", "\\n").replace("\r", "\\r")
                result.append("\"").append(escaped).append("\"")
            } else {
                result.append(param)
            }
            if (i != params.size - 1) {
                result.append(" , ")
            }
        }
        return result.toString()
    }

    /**
     * 交互页面默认自定义加载视图
     */
    fun createView(
        context: Context?,
        callback: ReloadCallback?
    ): View? {
        return if (pageService != null) {
            // Both arguments must be non-null; the !! throws otherwise.
            pageService.createReloadView(context!!, callback!!)
        } else null
    }


    fun isJsonString(target: String): Boolean {
        if (TextUtils.isEmpty(target)) {
            return false
        }
        var ret = false
        try {
            // Only a leading [ selects array parsing. Any other text goes to JSONObject, and if
            // parsing fails the method returns false.
            if (target.startsWith("[")) {
                JSONArray(target)
            } else {
                JSONObject(target)
            }
            ret = true
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ret
    }

    @JavascriptInterface
    fun closePage() {
        if (activity != null) activity.finish()
    }

    @JavascriptInterface
    fun getCurrentCity(): String? {
        // Exposed to page JavaScript as getCurrentCity, but returns the page service's page id.
        return pageService.getPageId()
    }

    /**
     * 分享城市天气排名
     */
    @JavascriptInterface
    fun shareWeatherRanking(bitmap64: String?) {
        pageService.saveBase64Image(bitmap64)
    }


}
