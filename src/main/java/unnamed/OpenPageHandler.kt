/*
 * Reads "page_position" from the web parameters and, only when both the parameters and the
 * callback exist and the value is non-empty, has the routed JS action service report it along with
 * the callback's current activity.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class OpenPageHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        if (webCallback == null || params == null) return
        val pagePosition = if (params.has("page_position")) params["page_position"].asString else ""
        if (TextUtils.isEmpty(pagePosition)) return
        val service = ServiceLocator.getInstance()
            .build("/AppMou/webPage/AppJsActionService")
            .navigation() as OsAppJsActionService
        service.reportPagePosition(webCallback.getCurActivity(), pagePosition)
    }
}
