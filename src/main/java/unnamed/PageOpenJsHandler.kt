/*
 * Handles a script action by passing oid and path, each empty when absent, to the app's JS action
 * service. The service opens an order detail for the callback's current activity. A null callback
 * does nothing.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class PageOpenJsHandler: JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        if (webCallback == null) {
            return
        }
        // Throws if params is null.
        params!!

        val oid = if (params.has("oid")) params.get("oid").asString else ""
        val path = if (params.has("path")) params.get("path").asString else ""
        val jsActionService = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
        jsActionService.openOrderDetail(webCallback.curActivity, oid, path)

    }
}
