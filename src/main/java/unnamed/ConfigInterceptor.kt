/*
 * OkHttp interceptor that reroutes requests carrying a Domain-Name header of "weather_config". For
 * those it points RetrofitManager at WeatherConfig's base URL and swaps in WeatherConfig's headers
 * for the request path, then proceeds and logs the final URL.
 */
package unnamed

import android.text.TextUtils
import com.comm.ads.core.commbean.utils.OsAdLog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

public class ConfigInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest: Request? = chain.request()
        val domain = newRequest!!.headers.get("Domain-Name")
        if (!TextUtils.isEmpty(domain)) {
            when (domain) {
                "weather_config" -> { //当前请求的是Config接口
                    // Changes the shared RetrofitManager, not this request's URL.
                    RetrofitManager.getInstance().setBaseUrl(WeatherConfig.getInstance().getBaseUrl())
                    // headers() replaces every header, Domain-Name included, with the set returned
                    // for the encoded path.
                    newRequest = newRequest.newBuilder()
                        .headers(WeatherConfig.getInstance()
                            .getHeaders(newRequest.url.encodedPath)
                        )
                        .build()
                }
            }
        }
        if (newRequest == null) {
            throw IOException()
        }
        val response = chain.proceed(newRequest)
        OsAdLog.w("comm_config",
            "配置接口请求地址：" + response.request
                .url)
        return response
    }
}
