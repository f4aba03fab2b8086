/*
 * Handles a web page's JS request to pay an order. It reads orderInfo, orderType and
 * bindWechatShowType from the JSON params, treating a missing key as an empty string. It then
 * passes them, with the callback's current activity, to the app JS action service obtained from
 * ServiceLocator.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

class BindOrderJsAction : JsActionHandler{
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        if(params == null){
            return
        }
        val orderInfo:String = if (params.has("orderInfo")){
            params["orderInfo"].asString
        }else{
            ""
        }
        val orderType:String = if (params.has("orderType")){
            params["orderType"].asString
        }else{
            ""
        }
        val bindWechatShowType:String = if (params.has("bindWechatShowType")){
            params["bindWechatShowType"].asString
        }else{
            ""
        }
        // Payment starts only when both orderInfo and orderType are non-empty. bindWechatShowType
        // may be empty, and the activity is null when webCallback is null.
        if(!TextUtils.isEmpty(orderInfo) && !TextUtils.isEmpty(orderType)){
            (ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService).payOrder(webCallback?.curActivity,orderType,orderInfo,bindWechatShowType)
        }
    }
}
