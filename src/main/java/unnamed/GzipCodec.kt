/*
 * Turns Base64 or gzip-compressed payloads into text. decodeGzipBase64 decodes Base64 and passes
 * the bytes to decompressGzip. decompressGzip inflates them as UTF-8 only when the gzip magic
 * bytes lead, and otherwise reads the raw bytes as UTF-8.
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

internal class GzipCodec {
    companion object Decoder {
        @JvmStatic
        fun decodeGzipBase64(content: String?): String {
            // Null or empty input yields "" before Base64 is touched.
            if (TextUtils.isEmpty(content)) {
                return ""
            }
            // Malformed Base64 leaves bytes null, which decompressGzip turns into "", so bad
            // Base64 and unreadable gzip both end as "".
            var bytes = try {
                Base64.decode(content?.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                null
            }
            return try {
                decompressGzip(bytes)
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }
        }

        fun decodeBase64(content: String?): String? {
            try {
                return ByteTextDecoder.decode(Base64.decode(content, Base64.DEFAULT))
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Corrupt or truncated gzip data raises IOException to the caller. Bytes without the magic
         * header come back as UTF-8 text unchanged, and null or empty input gives "".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decompressGzip(compressed: ByteArray?): String {
            val returnString = StringBuilder()
            if (compressed == null || compressed.isEmpty()) {
                return ""
            }
            if (isGzipped(compressed)) {
                val gis = GZIPInputStream(ByteArrayInputStream(compressed))
                val bufferedReader = BufferedReader(
                    InputStreamReader(gis, StandardCharsets.UTF_8)
                )
                bufferedReader.use {
                    returnString.append(it.readText())
                }
            } else {
                returnString.append(String(compressed, StandardCharsets.UTF_8))
            }
            return returnString.toString()
        }

        /**
         * GZIP_MAGIC is 0x8b1f, so toByte keeps 0x1f for byte 0 and shr 8 leaves 0x8b for byte 1.
         */
        @JvmStatic
        fun isGzipped(compressed: ByteArray): Boolean {
            // The gzip header stores the magic little-endian: byte 0 is 0x1f and byte 1 is 0x8b.
            // Arrays shorter than two bytes are not gzipped.
            return compressed.size >= 2 &&
                    compressed[0] == GZIPInputStream.GZIP_MAGIC.toByte() &&
                    compressed[1] == (GZIPInputStream.GZIP_MAGIC shr 8).toByte()
        }
    }
}
