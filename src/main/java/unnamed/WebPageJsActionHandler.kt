/*
 * Answers a JS request for device parameters. It needs a non-empty callbackMethod in params, gets
 * OsAppJsActionService by route from ServiceLocator, and returns the device parameters through
 * jsCallback as success JSON.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

/**
 * 获取正常参数
 */
class WebPageJsActionHandler : JsActionHandler {

    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        val callbackMethod =  if (params!!.has("callbackMethod")) {
            params.get("callbackMethod").getAsString()
        }else{
            ""
        }
        // A missing or empty callbackMethod means no reply at all.
        if (TextUtils.isEmpty(callbackMethod)){
            return
        }
        val service = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
        val callBackContent = service.getDeviceParams(webCallback?.curActivity)
        webCallback?.jsCallback(callbackMethod, H5ResponseUtils.buildSuccessJson(callBackContent))
    }
}
