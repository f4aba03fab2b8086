/*
 * Wraps one shared Gson instance in static helpers that turn objects into JSON and parse JSON back
 * into a class, into a HashSet of a reified element type, or into a List of a caller-supplied
 * Type. The parsing helpers print the stack trace of any exception and return null instead of
 * throwing, while toJson lets exceptions through.
 */
package com.comm.ads.core.commbean.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.HashSet

import kotlin.jvm.JvmStatic

class OsAdGson {
    companion object {
        /**
         * PublishedApi is required because the inline reified fromJson reads this internal field
         * from code inlined at the call site.
         */
        @PublishedApi
        internal val mGson = Gson()

        @JvmStatic
        fun <T> toJson(t: T): String {
            return mGson.toJson(t)
        }

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>?): T? {
            try {
                return mGson.fromJson(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        inline fun <reified T> fromJson(json: String?): HashSet<T>? {
            try {
                // The anonymous TypeToken subclass records HashSet<T> with T fixed at the call
                // site by reified, so Gson builds elements of the real type and not the erased
                // one.
                val type: Type = object : TypeToken<HashSet<T>>() {}.type
                return mGson.fromJson<HashSet<T>>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * T is erased here, so the caller must pass a Type for the whole list, for example one
         * taken from a TypeToken.
         */
        @JvmStatic
        fun <T> fromJsonForList(json: String?, type: Type?): List<T>? {
            try {
                return mGson.fromJson<List<T>>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
