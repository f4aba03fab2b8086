/*
 * Supplies an OkHttp HttpUrl on demand; implementers choose how it is built.
 */
package unnamed

import okhttp3.HttpUrl

interface UrlProvider {
    /**
     * 获取目标 URL。
     */
    fun getUrl(): HttpUrl
}
