/*
 * Carries JSON from JavaScript to native handlers. callNativeFunction queues the raw string on a
 * main-looper Handler, which parses out function and params and runs the handler that
 * ActionHandlerFactory returns. JavascriptInterface calls arrive off the main thread, so this hop
 * makes the handlers run on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.JavascriptInterface
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.ref.WeakReference

open class JsActionBridge(private val webCallback: WebCallback)  : JsBridge {
    private val handler = JsMessageHandler(webCallback)
    @JavascriptInterface
    override fun callNativeFunction(json: String?) {
        val message = handler.obtainMessage()
        message.obj = json
        message.sendToTarget()
    }

    class JsMessageHandler(webCallback: WebCallback): Handler(Looper.getMainLooper()) {

        /**
         * Held weakly, so a callback that has been collected reaches the handlers as null.
         */
        var webCallbackRef: WeakReference<WebCallback> = WeakReference(webCallback)

        override fun handleMessage(msg: Message) {
            Logger.debug("OsBaseJsFunction", "WebView handleMessage: $msg")
            val msgObj = msg.obj as? String ?: return
            var jsonObject: JsonObject? = null
            val parser = JsonParser()
            try {
                // Text that is not a JSON object leaves jsonObject null, and nothing runs.
                val element = parser.parse(msgObj)
                jsonObject = element.asJsonObject
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (jsonObject != null) {
                val function: String
                val params: JsonObject
                try {
                    // Missing keys default to an empty name and empty params, while wrongly typed
                    // values throw and end handling.
                    function =  if (jsonObject.has("function")) jsonObject.get("function").asString else ""
                    params =  if (jsonObject.has("params")) jsonObject.get("params").asJsonObject else JsonObject()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                ActionHandlerFactory.createAction(function)?.handle(params, webCallbackRef.get())
            }
        }
    }
}
