/*
 * Ignores params and looks up the service at route /AppMou/webPage/AppJsActionService. It casts
 * that service to OsAppJsActionService and runs its login check with the callback's current
 * activity.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class WebAppJsActionHandler: JsActionHandler {

  override fun handle(params: JsonObject?, webCallback: WebCallback?) {
    val jsActionService =
      ServiceLocator.getInstance()
        .build("/AppMou/webPage/AppJsActionService")
        .navigation()
    (jsActionService as OsAppJsActionService).checkLogin(webCallback?.getCurActivity())
  }
}
