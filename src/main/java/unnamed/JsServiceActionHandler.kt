/*
 * Handles a web page action by reading the "key" parameter and passing it, with the callback's
 * current activity, to the JS action service looked up through ServiceLocator.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class JsServiceActionHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        // A missing key becomes an empty string, but a null params throws.
        val key: String = if (params!!.has("key")) params.get("key").asString else ""

        val appJsActionService =
            ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
        appJsActionService.putStorageValue(key, webCallback?.getCurActivity())

    }
}
