/*
 * Handles a JS action by invoking the web callback's onWebviewBack.
 */
package unnamed

import com.google.gson.JsonObject

class WebBackHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        webCallback!!.onWebviewBack()
    }
}
