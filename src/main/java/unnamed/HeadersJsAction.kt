/*
 * Answers a JS request in three steps: it gets a token string from a service looked up by route,
 * parses it as a JSON object, and sends it to the named callback.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class HeadersJsAction : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        // Null params throws here, and a missing or empty callbackMethod returns with no reply.
        val callbackMethod = if (params!!.has("callbackMethod")) params["callbackMethod"].asString else ""
        if (TextUtils.isEmpty(callbackMethod)) {
            return
        }
        try {
            val service = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
            val headersJson = JsonParser().parse(service.getToken())
            val successResult = headersJson.asJsonObject
            webCallback?.jsCallback(callbackMethod, H5ResponseUtils.buildSuccessJson(successResult))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
