/*
 * Ignores its params. When a web callback exists, it asks the app JS action service to share
 * content, passing the callback's current activity and page source.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class OpenPageJsAction : JsActionHandler {

    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        if(webCallback == null){
            return
        }
        (ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService).shareContent(webCallback.curActivity,webCallback.pageSource)
    }

}
