/*
 * Answers a web page query: reads a callback method name and an id, fetches the order detail for
 * that id from the routed action service, and sends it back as success JSON.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class JsQueryInfoHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        val method = if (params!!.has("callbackMethod")) params["callbackMethod"].asString else ""
        val billNo = if (params.has("id")) params["id"].asString else ""
        // Without a method name there is nothing to call back, so no lookup happens.
        if (TextUtils.isEmpty(method)) {
            return
        }
        val jsAction =
            ServiceLocator.getInstance()
                .build(RoutePaths.AppMou.APP_JS_ACTION_SERVICE).navigation() as OsAppJsActionService
        // The id passed here is empty when params has no "id".
        val detailBean = jsAction.getOrderDetail(billNo)
        val result = H5ResponseUtils.buildSuccessJson(
            detailBean
        )
        webCallback?.jsCallback(method, result)
    }
}
