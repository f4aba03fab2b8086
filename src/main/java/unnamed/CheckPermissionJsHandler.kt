/*
 * Handles a web page's permission-check action by looking up the JS action service through
 * ServiceLocator and asking it to check permissions for the callback's current activity.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class CheckPermissionJsHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        val osAppJsActionService =
            ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService")
                .navigation() as OsAppJsActionService
        osAppJsActionService.checkPermission(webCallback?.getCurActivity())
    }
}
