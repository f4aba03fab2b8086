package unnamed

import okhttp3.OkHttpClient

/**
 * Where the ad config is fetched from: the base URL (and client) set by the ad config service or
 * its test page; one shared instance.
 */
class AdHttpConfig private constructor() {
    var builder: Builder? = null

    class Builder {
        var baseUrl: String? = null
        var client: OkHttpClient? = null
    }

    companion object {
        private val INSTANCE = AdHttpConfig()

        @JvmStatic
        fun getInstance(): AdHttpConfig = INSTANCE
    }
}
