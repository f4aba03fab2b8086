/*
 * Handles a web page action that opens a module by passing moduleName, or an empty string if it is
 * absent, and the callback's activity to the routed action service.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class JsOpenModuleHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        // Without a callback nothing happens; params must be non-null.
        if (webCallback == null) return
        val moduleName = if (params!!.has("moduleName")) params["moduleName"].asString else ""
        val jsAction =
            ServiceLocator.getInstance()
                .build(RoutePaths.AppMou.APP_JS_ACTION_SERVICE).navigation() as OsAppJsActionService
        jsAction.openModule(webCallback.curActivity, moduleName)
    }
}
