package unnamed

import java.net.URLDecoder

/**
 * The statistic params that web pages hand over come URL-encoded (UTF-8).
 */
object ParamsDecoder {
    @JvmStatic
    fun decode(params: String): String = URLDecoder.decode(params, "UTF-8")
}
