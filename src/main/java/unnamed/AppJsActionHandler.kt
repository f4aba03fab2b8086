/*
 * Forwards each non-null JS action's params, as a JSON string, to the OsAppJsActionService built
 * from its route path. Null params are ignored and webCallback is never used.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class AppJsActionHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        if (params == null) {
            return
        }
        val osAppJsActionService =
            ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
        osAppJsActionService.sendMessage(params.toString())
    }
}
