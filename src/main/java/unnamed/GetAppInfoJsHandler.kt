/*
 * Answers a web page's request for app info. It reads the JS function name from callbackMethod and
 * gets the info from the app JS action service found through ServiceLocator. It then calls that
 * function with the info wrapped in a success JSON.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class GetAppInfoJsHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        var callbackMethod = ""
        if (params!!.has("callbackMethod")) {
            val callbackMethodJson: JsonElement = params.get("callbackMethod")
            callbackMethod = callbackMethodJson.asString
        }
        // Without a callback name the page could not receive a reply, so the request is dropped
        // without calling the service.
        if (TextUtils.isEmpty(callbackMethod)) {
            return
        }
        val service: OsAppJsActionService = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
        val appInfo = service.getAppInfo(webCallback?.getCurActivity())
        webCallback?.jsCallback(
            callbackMethod, H5ResponseUtils.buildSuccessJson(appInfo)
        )
    }
}
