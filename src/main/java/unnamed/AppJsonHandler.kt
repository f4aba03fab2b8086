/*
 * Answers a web page's request for the app version by getting version JSON from the app's JS
 * action service, re-serializing it and passing it to the page's named callback.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class AppJsonHandler : JsActionHandler {

    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        // params must not be null, and a missing callbackMethod gives an empty name.
        var callbackMethod = if (params!!.has("callbackMethod")) {
            params.get("callbackMethod").asString
        } else {
            ""
        }

         val jumpService = ServiceLocator.instance().build("/AppMou/webPage/AppJsActionService")
                .navigation() as OsAppJsActionService

        var jsonString = jumpService.getAppVersion()

        val element = JsonParser().parse(jsonString)
        // This throws if the service's text is not a JSON object.
        val jsonObject = element.asJsonObject
        webCallback?.jsCallback(callbackMethod, jsonObject.toString())

    }
}
