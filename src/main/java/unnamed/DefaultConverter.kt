package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.Response

/**
 * NetConfig's converter: the answer's JSON body as the asked type.
 */
object DefaultConverter {
    private val gson = Gson()

    fun convert(response: Response, type: Type): Any? = response.body?.string()?.let { gson.fromJson<Any>(it, type) }
}
