/*
 * Builds the JSON strings returned to an H5 page by stamping a result code and message onto either
 * a Gson JsonObject or an OsBaseH5Response. The success helpers fix the code to "0" and the
 * message to "SUCCESS".
 */
package unnamed

import com.jalriria.webview.entity.OsBaseH5Response
import com.google.gson.JsonObject

/**
 * H5 调用H5 返回的数据封装
 *
 */
class H5ResponseUtils {

    companion object {

        const val TRUE_VALUE = "1"

        const val FALSE_VALUE = "0"

        /**
         * Mutates the caller's object: any existing "__code__" or "__message__" entries are
         * replaced, and a null argument is stored as JSON null rather than skipped.
         */
        @JvmStatic
        fun addCodeAndMessage(jsonObject: JsonObject,code :String?, reason :String?): String {
            jsonObject.addProperty("__code__", code)
            jsonObject.addProperty("__message__", reason)
            return jsonObject.toString()
        }

        /**
         * Also writes into the passed response object before serializing it with JsonUtils, so the
         * caller's instance keeps the new code and message.
         */
        @JvmStatic
        fun buildResponse(responseOs: OsBaseH5Response, code :String?, message :String?): String {
            responseOs.__code__ = code
            responseOs.__message__ = message
            return JsonUtils.toJsonString(responseOs)
        }

        /**
         * 创建h5页面返回参数
         */
        @JvmStatic
        fun buildSuccessResponse(responseOs: OsBaseH5Response): String {
            return buildResponse(responseOs, "0", "SUCCESS")
        }

        @JvmStatic
        fun buildSuccessJson(jsonObject :JsonObject): String {
            return addCodeAndMessage(jsonObject, "0", "SUCCESS")
        }

    }

}
