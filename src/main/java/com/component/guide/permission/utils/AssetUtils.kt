/*
 * Reads a text asset into a string, decodes the bytes as UTF-8, and exposes one shared instance
 * through the companion.
 */
package com.component.guide.permission.utils

import android.content.Context
import java.nio.charset.StandardCharsets

class AssetUtils {

    fun loadJSONFromAsset(context: Context, fileName: String?): String? {
        var json = ""
        try {
            context.assets.open(fileName!!).use { inputStream ->
                val size = inputStream.available()
                // The buffer size comes from available(), and a single read call fills it.
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                json = String(buffer, StandardCharsets.UTF_8)
            }
        } catch (ex: Exception) {
            // A null name, a missing asset or a read error gives an empty string, not null.
            return ""
        }
        return json
    }

    companion object {
        val instance: AssetUtils
            get() = InstanceHelper.asset
    }

    object InstanceHelper {
        var asset = AssetUtils()
    }
}
