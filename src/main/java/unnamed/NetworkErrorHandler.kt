/*
 * Maps a network-layer throwable to a user-facing message and logs that message at warning level
 * with the throwable. Unknown-host, timeout and failed-connect errors share the default message.
 * Parse failures from Gson, org.json and Android get a data-error message. HTTP errors get a text
 * chosen by status code.
 */
package unnamed

import android.content.Context
import android.net.ParseException
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import org.json.JSONException
import retrofit2.HttpException

/**
 * 可自定义最合适当前项目的异常处理类
 */
class NetworkErrorHandler : ResponseErrorListener {
    override fun handleResponseError(context: Context, t: Throwable) {
        var errorMsg = "网络不给力，请稍后重试"

        if (t is UnknownHostException) {
            errorMsg = "网络不给力，请稍后重试"
        } else if (t is SocketTimeoutException) {
            errorMsg = "网络不给力，请稍后重试"
        } else if (t is HttpException) {
            errorMsg = getHttpErrorMessage(t)
        } else if (t is JsonParseException || t is ParseException || t is JSONException || t is JsonIOException) {
            errorMsg = "网络数据异常"
        } else if (!TextUtils.isEmpty(t.message) && t.message!!.contains("Failed to connect")) {
            errorMsg = "网络不给力，请稍后重试"
        }
        Log.w("NetworkErrorHandler", errorMsg, t)
    }

    /**
     * Only 500, 404, 403 and 307 get fixed texts; any other status, such as 502, returns the
     * response message that Retrofit carries.
     */
    fun getHttpErrorMessage(httpException: HttpException): String {
        return if (httpException.code() == 500) {
            "服务器发生错误"
        } else if (httpException.code() == 404) {
            "请求地址不存在"
        } else if (httpException.code() == 403) {
            "请求被服务器拒绝"
        } else if (httpException.code() == 307) {
            "请求被重定向到其他页面"
        } else {
            httpException.message()
        }
    }
}
