package unnamed

import android.content.Context
import com.google.gson.Gson

/** One Gson shared by the news module. */
class GsonHolder private constructor() {
    private val gson = Gson()

    fun getGson(): Gson = gson

    companion object {
        private val INSTANCE = GsonHolder()

        @JvmStatic
        fun getInstance(context: Context?): GsonHolder = INSTANCE
    }
}
