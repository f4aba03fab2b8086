/*
 * JavaScript action that reads "url" from the params and asks OsAppJsActionService to open it. If
 * the key is missing or its value is empty, nothing happens.
 */
package unnamed

import android.text.TextUtils

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

/**
 * 打开url地址
 */
class OpenUrlAction : JsActionHandler {

    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        var url: String = ""
        // params!! throws NullPointerException when params is null. A missing key leaves url as
        // "", which skips the open call.
        if (params!!.has("url")) {
            val urlElement = params.get("url")
            url = urlElement.asString
        }
        if (!TextUtils.isEmpty(url)) {
            // The service is looked up again on every call.
            val appJsActionService = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
            appJsActionService.openUrl(url)
        }
    }
}
