/*
 * Packs route fields with the device model and brand into one Base64 string.
 */
package unnamed

import android.os.Build
import android.util.Base64

// 字段以U+0001分隔：1、type、path、机型、品牌、params、extra，再进行Base64编码
object RouteEncoder {
    @JvmStatic
    fun encodeRouteData(
        path: String?,
        params: String?,
        type: String?,
        extra: String?
    ): String {
        val model = Build.MODEL
        val brand = Build.BRAND
        val routeData = "1\u0001$type\u0001$path\u0001$model\u0001$brand\u0001$params\u0001$extra"
        // NO_WRAP keeps the output on one line. A null argument appears as the text null in the
        // joined string.
        return Base64.encode(routeData.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)

    }

}
