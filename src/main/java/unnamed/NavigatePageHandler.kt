/*
 * Reads the "page" string from the web parameters and stops when the parameters are null or the
 * page is missing or empty; otherwise it asks the routed JS action service to navigate to that
 * page.
 */
package unnamed

import android.text.TextUtils
import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject

/**
 * Description: <处理页面跳转类的 JsAction>
 */
class NavigatePageHandler : JsActionHandler {
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        if (params == null) return
        val page = if (params.has("page")) params["page"].asString else ""
        if (TextUtils.isEmpty(page)) return
        val service = ServiceLocator.getInstance()
            .build("/AppMou/webPage/AppJsActionService")
            .navigation() as OsAppJsActionService
        service.navigateTo(page)
    }
}
