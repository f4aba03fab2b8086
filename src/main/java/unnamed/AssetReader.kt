/*
 * Reads a whole asset file into one String, line by line; an IOException is printed and yields
 * whatever text was read before it, possibly empty.
 */
package unnamed

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic

class AssetReader {

    companion object {

        @JvmStatic
        fun readAssetFile(context: Context, fileName: String?): String {
            val result = StringBuilder()
            try {
                val assetManager = context.resources.assets
                // fileName must be non-null; a null throws NullPointerException, which the
                // IOException catch does not handle.
                val inputStream = assetManager.open(fileName!!)
                val inputStreamReader = InputStreamReader(inputStream)
                val br = BufferedReader(inputStreamReader)

                var line: String? = null
                // use closes the reader and the stream beneath it, even when reading throws.
                br.use {
                    while (br.readLine().also { line = it } != null) {
                        // readLine strips line terminators and none are added back, so "a\nb"
                        // comes out as "ab".
                        result.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return result.toString()
        }
    }
}
