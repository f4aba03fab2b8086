/*
 * Wraps a single Gson for object and list conversion; the companion's instance and its static
 * fromJson share that one Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One shared Gson for reading and writing the app's JSON.
 */
class GsonHelper {
    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /**
     * Builds the List<clazz> type at runtime so that elements come back as clazz rather than
     * Gson's default maps.
     */
    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T>? =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)

    fun toJson(obj: Any?): String = gson.toJson(obj)

    companion object {
        @JvmStatic
        val instance = GsonHelper()

        fun <T> fromJson(json: String?, clazz: Class<T>): T = instance.fromJson(json, clazz)
    }
}
