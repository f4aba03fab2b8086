package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.common.webviewservice.OsWebPageService
import com.google.gson.JsonObject
import com.zalrilor.libary.utils.TsNetworkUtils

// The JS actions of ActionHandlerFactory that answer the page or hand the request to the app's
// js action service (/AppMou/webPage/AppJsActionService).

private fun jsActionService(): OsAppJsActionService =
    ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService

private fun JsonObject?.str(key: String): String =
    if (this != null && has(key) && !get(key).isJsonNull) get(key).asString else ""

/** Answers the page's callbackMethod with the value under "value". */
private fun answer(params: JsonObject?, webCallback: WebCallback?, value: String?) {
    val method = params.str("callbackMethod")
    if (TextUtils.isEmpty(method)) return
    val result = JsonObject()
    result.addProperty("value", value ?: "")
    webCallback?.jsCallback(method, H5ResponseUtils.buildSuccessJson(result))
}

/** Device and location. */
class JsAction0002 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = answer(params, webCallback, jsActionService().getDeviceId())
}

/** System info of the app (banner state). */
class JsAction0003 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = answer(params, webCallback, jsActionService().getSystemInfo())
}

/** A value of the global config. */
class JsAction0004 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) =
        answer(params, webCallback, jsActionService().getLocalValue(params.str("key")))
}

/** The signed-in user. */
class JsAction0005 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = answer(params, webCallback, jsActionService().getUserInfo())
}

/** A value of the switch config. */
class JsAction0008 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) =
        answer(params, webCallback, jsActionService().getStorageValue(params.str("key")))
}

/** Log out. */
class JsAction0011 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = jsActionService().logout(webCallback?.getCurActivity())
}

/** Report an event that needs the user signed in. */
class JsAction0014 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) =
        jsActionService().reportEvent(webCallback?.getCurActivity(), params.str("fromSource"), params.str("type"))
}

/** Save / share an image the page made. */
class JsAction0019 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = jsActionService().saveBitmap(params.str("bitmap"))
}

/** Open the app's settings. */
class JsAction0023 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = jsActionService().openSettings(webCallback?.getCurActivity())
}

/** Reload. */
class JsAction0024 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = jsActionService().reload()
}

/** Open a url in the app's web page with a title. */
class JsAction2003 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) =
        jsActionService().openWebPage(params.str("url"), params.str("title"))
}

/** The page's general callback name. */
class JsAction2004 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = jsActionService().setCallback(params.str("callbackMethod"))
}

/** The page's own information (page ids) for the web page. */
class JsAction2005 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        ServiceLocator.getInstance().navigation(OsWebPageService::class.java)?.handleJsParams((params ?: JsonObject()).toString())
    }
}

/** A value the page stored before (SaveKeyValueHandler). */
class JsAction2008 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) =
        answer(params, webCallback, MmkvStore.getInstance().getString("JS_" + params.str("key"), ""))
}

/** The request token. */
class JsAction2011 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = answer(params, webCallback, jsActionService().getToken())
}

/** Network state. */
class JsAction2012 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) =
        answer(params, webCallback, if (TsNetworkUtils.isConnected(webCallback?.getCurActivity())) "1" else "0")
}

/** App version. */
class JsAction2013 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) = answer(params, webCallback, jsActionService().getAppVersion())
}

/** Close the page. */
class JsAction2014 : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        webCallback?.onActivityBack(1)
    }
}
