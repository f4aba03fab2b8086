/*
 * Opens the online customer service page from a JS call, passing the callback's current activity
 * and customer_url, which stays empty when absent, to the app's JS action service.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

/**
 * 跳转客服
 */
class JsCustomerServiceAction : JsActionHandler {

    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        if (webCallback == null) {
            return
        }
        //在线客服
        var url: String = ""
        if (params!!.has("customer_url")) {
            url = params["customer_url"].asString
        }
        // 拉起在线客服
        val services = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
        services.openCustomerService(webCallback.getCurActivity(), url)

    }
}
