/*
 * Saves params "value" under "JS_" plus params "key" in MmkvStore. A missing value saves an empty
 * string, and a missing or empty key saves nothing.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject

class SaveKeyValueHandler : JsActionHandler
{
    override fun handle(params: JsonObject?, webCallback: WebCallback?) {
        val key = if (params!!.has("key")) params.get("key").asString else ""
        val value = if (params.has("value")) params.get("value").asString else ""
        if (!TextUtils.isEmpty(key)) {
            MmkvStore.getInstance().putString("JS_$key", value)
        }
    }
}
