/*
 * Handles a JS request to show loading by looking up the app's JS action service by route and
 * asking it to show loading on the callback's current activity.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class ShowLoadingJsHandler : JsActionHandler {
    
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        // Resolved on every call; the cast throws if the route yields a different type.
        val osAppJsActionService = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService")
            .navigation() as OsAppJsActionService
        osAppJsActionService.showLoading(webCallback?.curActivity)
    }
}
