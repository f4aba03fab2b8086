/*
 * Converts JSON text to typed objects or lists, and objects back to JSON, through one lazily
 * created Gson held by a shared instance.
 */
package com.component.guide.permission.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

class PGsonUtils {
    private var mGson: Gson? = null

    fun <T> fromJsonArray(jsonStr: String?, clazz: Class<T>?): List<T> {
        if (mGson == null) {
            mGson = Gson()
        }
        val result: MutableList<T> = ArrayList()
        // Parsing runs outside the try, so malformed text, or a top-level value that is not an
        // array, throws to the caller.
        val asJsonArray = JsonParser().parse(jsonStr).asJsonArray
        try {
            // An element that fails to convert ends the loop, and the list keeps only the elements
            // before it: for [a, b, bad, c] the result is [a, b].
            for (jsonElement in asJsonArray) {
                result.add(mGson!!.fromJson(jsonElement, clazz))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun <T> fromJsonObject(jsonStr: String?, clazz: Class<T>?): T? {
        if (mGson == null) {
            mGson = Gson()
        }
        return try {
            mGson!!.fromJson(jsonStr, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            // Conversion failures come back as null, not as an exception.
            null
        }
    }

    fun toJson(bean: Any?): String {
        if (mGson == null) {
            mGson = Gson()
        }
        return mGson!!.toJson(bean)
    }

    companion object {
        val instance: PGsonUtils
            get() = InstanceHelper.gson
    }

    object InstanceHelper {
        var gson = PGsonUtils()
    }
}
