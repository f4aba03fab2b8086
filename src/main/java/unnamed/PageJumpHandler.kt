/*
 * Opens an app page when a web page asks, through the app's JS action service. With no parameters
 * it launches a fixed ranking task page. Otherwise it reads path, url and extras from the JSON and
 * starts the page at path, passing url and extras along.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class PageJumpHandler : JsActionHandler {


    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        // Without a callback there is no Activity to start from, so the request is dropped.
        webCallback ?: return
        if(null == params){
            val jumpService = ServiceLocator.instance().build("/AppMou/webPage/AppJsActionService")
                .navigation() as OsAppJsActionService
            PageLauncher.launch(jumpService,webCallback.curActivity,"/ranking/task")
        }else{
            var subpath = if (params.has("path")) {
                params.get("path").asString
            } else {
                ""
            }

            var cid = if (params.has("url")) {
                params.get("url").asString
            } else {
                ""
            }

            var extras = if (params.has("extras")) {
                params.get("extras").asString
            } else {
                ""
            }

            // An empty or missing path ends the call without opening any page.
            if(TextUtils.isEmpty(subpath)){
                return
            }
            val jumpService = ServiceLocator.instance().build("/AppMou/webPage/AppJsActionService")
                .navigation() as OsAppJsActionService
            jumpService.startActivity(webCallback.curActivity, subpath, cid,extras)
        }

    }
}
