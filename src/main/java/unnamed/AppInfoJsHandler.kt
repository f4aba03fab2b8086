/*
 * Handles a script action by fetching the app's JS action service through ServiceLocator and
 * reading the tab height for the callback's current activity. It sends that height back to the
 * page as a success JSON, through the callback method named in params.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class AppInfoJsHandler: JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        // params must be non-null, otherwise this throws.
        params!!
        var methodName = ""
        if (params.has("callbackMethod")) {
            methodName = params.get("callbackMethod").asString
        }

        var itemId = ""
        if (params.has("id")) {
            itemId = params.get("id").asString
        }

        // Without a callback name there is nowhere to send the result, so the handler stops here.
        if (TextUtils.isEmpty(methodName)) {
            return
        }
        val service = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation()
        val jsActionService = service as OsAppJsActionService

        val info = jsActionService.getTabHeight(webCallback?.curActivity)
        webCallback?.jsCallback(methodName, H5ResponseUtils.buildSuccessJson(info))
    }
}
