/*
 * Turns a Base64 string into text: gunzips the bytes when they start with the gzip header, and
 * otherwise reads them directly as UTF-8. decodeBase64AndDecompress catches decoding and IO errors
 * and returns an empty result instead. decompress can be called on raw bytes and lets IOException
 * reach the caller.
 */
package unnamed

import android.text.TextUtils
import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream

class GzipStringUtils {
    companion object {
        @JvmStatic
        fun decodeBase64AndDecompress(content: String): String {
            if (TextUtils.isEmpty(content)) {
                return ""
            }
            var compressed: ByteArray? = null
            try {
                compressed = Base64.decode(content.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                // invalid Base64 leaves compressed as null
            }
            try {
                return decompress(compressed)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decompress(compressed: ByteArray?): String {
            val out = StringBuilder()
            if (compressed == null || compressed.size == 0) {
                return ""
            }
            // Checking the header lets non-compressed payloads pass through: bytes without the
            // gzip magic become UTF-8 text instead of failing in GZIPInputStream. The size check
            // keeps isGzipped from reading past a one-byte array.
            if (compressed.size >= 2 && isGzipped(compressed)) {
                val gis = GZIPInputStream(ByteArrayInputStream(compressed))
                val bf = BufferedReader(InputStreamReader(gis, StandardCharsets.UTF_8))
                bf.use {
                    out.append(it.readText())
                }
            } else {
                out.append(String(compressed, StandardCharsets.UTF_8))
            }
            return out.toString()
        }

        // gzip magic header 0x1f 0x8b
        @JvmStatic
        fun isGzipped(compressed: ByteArray): Boolean {
            // GZIP_MAGIC holds the header as a little-endian short, so its low byte is compared
            // with the first array byte and its high byte, shifted down by 8, with the second.
            return compressed[0] == GZIPInputStream.GZIP_MAGIC.toByte() && compressed[1] == (GZIPInputStream.GZIP_MAGIC shr 8).toByte()
        }
    }
}
