package unnamed

import com.google.gson.JsonObject
import com.service.user.bean.OsUserCenter

/** The request headers a web page needs to call the app's server as the signed-in user, as JSON. */
object TokenHelper {
    @JvmStatic
    fun fetchToken(): String {
        val headers = JsonObject()
        headers.addProperty("token", OsUserCenter.getInstance().token ?: "")
        return headers.toString()
    }
}
