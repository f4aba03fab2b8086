/*
 * Passes backCount from params, or 0 when it is absent, to onActivityBack; null params throws and
 * a null callback does nothing.
 */
package unnamed

import com.google.gson.JsonObject

class NavigateBackAction : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        val backCount = if (params!!.has("backCount")) params["backCount"].asInt else 0
        if (webCallback != null) {
            webCallback.onActivityBack(backCount)
        }
    }
}
