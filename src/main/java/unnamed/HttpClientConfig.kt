/*
 * Declares what an HTTP client setup can supply: base URL, TLS socket factory, hostname verifier,
 * interceptors, converter factories and cache, each of which may be null.
 */
package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

import okhttp3.Cache
import okhttp3.Interceptor

import retrofit2.Converter

internal interface HttpClientConfig {
    fun getSslSocketFactory(): SSLSocketFactory?

    fun getBaseUrl(): String?

    fun getHostnameVerifier(): HostnameVerifier?

    val interceptors: List<Interceptor>?

    val converterFactories: List<Converter.Factory>?

    fun getCache(): Cache?
}
