package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor of the request-token/upgrade client (NetworkConfig): requests go on as built.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
