/*
 * Passes ciphertext from the web page to the app's JS action service for decryption, then sends
 * the plain text, parsed as JSON and wrapped under "target", to the named JS callback.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * 调用原生解密
 */
class JsDecryptAction : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        var callBackMethod = ""
        if (params!!.has("callbackMethod")) { //web js回调方法名称
            callBackMethod = params["callbackMethod"].asString
        }

        var ciphertext = ""
        if (params.has("ciphertext")) {  //web js传入的待解密文本
            ciphertext = params["ciphertext"].asString
        }

        // Missing ciphertext or callbackMethod ends the call with no callback; params itself must
        // be non-null.
        if (TextUtils.isEmpty(ciphertext) || TextUtils.isEmpty(callBackMethod)) {
            return
        }
        // 获取JS动作服务
        val services = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
        try {
            val plainText = services.decrypt(ciphertext)
            if (!TextUtils.isEmpty(plainText)) {
                // The decrypted text must be valid JSON; a parse failure lands in the catch below,
                // which only logs, so the page gets no reply.
                val jsonResultObject = JsonParser().parse(plainText)
                val result = JsonObject()
                result.add("target", jsonResultObject)
                webCallback?.jsCallback(callBackMethod, H5ResponseUtils.buildSuccessJson(result))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("Webview", "JS 回调内容异常")
        }
    }
}
