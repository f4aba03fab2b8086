/*
 * This OkHttp interceptor returns the chain's response untouched. The constructor arguments are
 * not stored, and redactHeaders returns the same instance so that calls can be chained.
 */
package unnamed

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every request through unchanged.
 */
public class HttpLogInterceptor @JvmOverloads constructor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null
) : Interceptor {
    public fun redactHeaders(vararg names: String): HttpLogInterceptor {
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        
        val response = chain.proceed(request)

        return response
    }
}
