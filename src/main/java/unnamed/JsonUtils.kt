/*
 * Serializes and parses JSON through one shared Gson instance, and reads text assets. fromObject
 * converts an object to another class by a round trip through toJsonString and fromJsonType.
 * fromJsonType turns a request for a plain class on array JSON into a List of that class.
 * fromJsonArray and fromJsonArrayList build lists element by element; the latter uses fresh
 * default Gson instances, so the shared settings do not apply there.
 */
package unnamed

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset

class JsonUtils {

    companion object {
        /**
         * Complex map key serialization writes maps with non-primitive keys as arrays of key-value
         * pairs. The date pattern applies to Date fields both when writing and when reading.
         */
        private val GSON = GsonBuilder().enableComplexMapKeySerialization()
            .setPrettyPrinting().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

        @JvmStatic
        fun <T> fromObject(source: Any?, clz: Class<T>?): T? {
            return fromJsonType(toJsonString(source), clz)
        }

        @JvmStatic
        fun <T> fromElement(element: JsonElement?, clazz: Class<T>?): T {
            return GSON.fromJson(element, clazz)
        }

        @JvmStatic
        fun <T> fromJsonType(json: String?, type: Type?): T {
            // A plain class asked of a JSON array (the callers' list form): a list of that class.
            if (type is Class<*> && !type.isArray && !Collection::class.java.isAssignableFrom(type) && json?.trimStart()?.startsWith("[") == true)
                // For example, Foo::class.java with "[{...}]" yields a List<Foo>, not a Foo. Array
                // and Collection types skip this branch and go straight to the plain call.
                return GSON.fromJson(json, TypeToken.getParameterized(List::class.java, type).type)
            return GSON.fromJson(json, type)
        }

        @JvmStatic
        fun <T> fromJsonArray(jsonStr: String?, clazz: Class<T>?): List<T> {
            val list: MutableList<T> = ArrayList()
            // asJsonArray throws IllegalStateException when the top-level value is not a JSON
            // array.
            val jsonArray = JsonParser().parse(jsonStr).asJsonArray
            for (jsonObj in jsonArray) {
                list.add(fromElement(jsonObj, clazz))
            }
            return list
        }

        @JvmStatic
        fun <T> fromJsonArrayList(json: String?, clazz: Class<T>?): ArrayList<T> {
            // Each element must be a JSON object; other element kinds fail this parse.
            val lst: ArrayList<JsonObject> =
                Gson().fromJson<Any>(json, JsonObjectListType().type) as ArrayList<JsonObject>
            val result: ArrayList<T> = ArrayList()
            for (j in lst) {
                result.add(Gson().fromJson<T>(j, clazz))
            }
            return result
        }

        @JvmStatic
        fun readAssetFile(context: Context, fileName: String?): String? {
            return try {
                context.getAssets().open(fileName!!).use { inputStream ->
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    String(buffer, Charset.forName("UTF-8"))
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun toJsonString(obj: Any?): String {
            return GSON.toJson(obj)
        }

        @JvmStatic
        fun toJson(obj: Any?): String = toJsonString(obj)

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>?): T = GSON.fromJson(json, clazz)

        @JvmStatic
        fun fromJson(json: String?, type: Type?): Any? = fromJsonType(json, type)

        /**
         * A TypeToken subclass that carries the generic ArrayList<JsonObject> type to Gson at
         * runtime.
         */
        class JsonObjectListType : TypeToken<ArrayList<JsonObject?>?>()
    }
}
